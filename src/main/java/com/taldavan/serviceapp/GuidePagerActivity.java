/*
 * Shows a four-page onboarding guide in a page-snapping RecyclerView, with a TabLayout serving
 * only as the page indicator. Each fling's snap target selects the matching tab and updates the
 * button label. Tapping the button marks the guide as seen and sets the API version. It then opens
 * the main screen when a stored token exists, or the login screen otherwise, and closes the guide.
 */
package com.taldavan.serviceapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.taldavan.api.config.RetrofitConf;
import com.taldavan.serviceapp.entity.GuidePagerItem;
import com.taldavan.serviceapp.multitype.GuidePagerItemViewBinder;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Times;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class GuidePagerActivity extends AppCompatActivity {
    @BindView(R.id.rv_list)
    RecyclerView guideListView;

    @BindView(R.id.tab_indicator)
    TabLayout tabIndicator;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private ArrayList<GuidePagerItem> items;
    private MultiTypeAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuidePagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        items = new ArrayList<>();
        items.add(new GuidePagerItem(R.drawable.ic_guide_design, "全新设计", "体验更人性化、操作更便捷"));
        items.add(new GuidePagerItem(R.drawable.ic_guide_assistant, "法拍助手", "实勘、看样 轻松工作从这里开始"));
        items.add(new GuidePagerItem(R.drawable.ic_guide_sign, "快捷打卡", "掌上办公 轻松记录你的考勤"));
        items.add(new GuidePagerItem(R.drawable.ic_guide_contact, "企业通讯录", "让办公沟通更流畅"));

        adapter = new MultiTypeAdapter(items);
        adapter.register(GuidePagerItem.class, new GuidePagerItemViewBinder());
        guideListView.setNestedScrollingEnabled(false);

        // Adds one tab per page. The count must stay equal to items.size(), or getTabAt returns
        // null for later positions and the indicator stops following the pages.
        tabIndicator.addTab(tabIndicator.newTab());
        tabIndicator.addTab(tabIndicator.newTab());
        tabIndicator.addTab(tabIndicator.newTab());
        tabIndicator.addTab(tabIndicator.newTab());

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Runs when a fling picks a target page. The position is reused for the tab and
                // returned unchanged, so snapping works as usual. A NO_POSITION result yields no
                // tab, and the null check then skips the update.
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                TabLayout.Tab tab = tabIndicator.getTabAt(position);
                if (tab != null) {
                    tab.select();
                    // With four items, position 3 shows "立即体验" and positions 0 to 2 show "跳过".
                    tvNext.setText(position == (items.size()) - 1 ? "立即体验" : "跳过");
                }
                return position;
            }
        };
        pagerSnapHelper.attachToRecyclerView(guideListView);

        guideListView.setAdapter(adapter);

        tvNext.setOnClickListener(view -> {
            // Stores false under "isfirst" before either route is taken.
            PrefUtils.putBoolean(GuidePagerActivity.this, "isfirst", false);

            String token = PrefUtils.getString(this, "token");
            // A null token and an empty token both count as logged out; only a non-empty token is
            // set on RetrofitConf before MainActivity opens.
            if (token != null && !"".equals(token)) {
                RetrofitConf.setToken(token);
                RetrofitConf.setVersion(Times.getVersionCode(this));
                MainActivity.start(this);
            } else {
                RetrofitConf.setVersion(Times.getVersionCode(this));
                LoginActivity.start(this);
            }
            // Finishing removes the guide from the back stack, so pressing Back on the next screen
            // does not return here.
            finish();
        });

    }
}
