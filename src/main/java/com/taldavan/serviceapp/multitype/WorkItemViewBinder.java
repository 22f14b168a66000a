/*
 * Renders WorkItem groups, each a title plus a nested list of App tiles, and routes a tap on a
 * tile to a screen. Each WorkItemView owns a MultiTypeAdapter whose AppItemViewBinder calls back
 * into the holder's positionClick, and setWorkItem swaps that adapter's items for the bound group.
 * positionClick looks up the tapped App's title string id and picks a destination activity. Scan
 * taps go to the ItemOnclickListener given to the constructor, and an unknown id only shows a
 * toast.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.App;
import com.taldavan.serviceapp.entity.WorkItem;
import com.taldavan.serviceapp.ui.KRActivity;
import com.taldavan.serviceapp.ui.ServiceActivity;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.ui.qspage.EntrustedobjectActivity;
import com.taldavan.serviceapp.ui.qspage.auctionmanagementpage.AuctionmanagementListActivity;
import com.taldavan.serviceapp.ui.qspage.home.QsQrcodeActivity;
import com.taldavan.serviceapp.ui.qspage.keycollectionlistpage.KeycollectionlistActivity;
import com.taldavan.serviceapp.ui.qspage.precisematchingpage.PrecisematchingActivity;
import com.taldavan.serviceapp.ui.qspage.servicechargepage.ServicechargelistActivity;
import com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage.ViewingSampleActivity;
import com.taldavan.serviceapp.ui.qspage.workpage.AssessupLineActivity;
import com.taldavan.serviceapp.ui.qspage.workpage.PracticalActivity;
import com.taldavan.serviceapp.ui.user.SignInActivity;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class WorkItemViewBinder extends ItemViewBinder<WorkItem, WorkItemViewBinder.WorkItemView> {

    /**
     * May be null: only the scan entry uses it, and that entry checks for null first.
     */
    private ItemOnclickListener mListener;

    public WorkItemViewBinder(ItemOnclickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected WorkItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_workitem, parent, false);
        return new WorkItemView(root);
    }

    @Override
    protected void onBindViewHolder(WorkItemView holder, WorkItem workItem) {
        holder.setWorkItem(workItem);
    }

    final class WorkItemView extends RecyclerView.ViewHolder implements AppItemViewBinder.OnViewItemListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.rv_applist)
        RecyclerView appListView;

        private WorkItem workItem;
        private final Context context;
        /**
         * One adapter is created per holder and reused across binds, so rebinding only replaces
         * its items.
         */
        private MultiTypeAdapter adapter;

        WorkItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = itemView.getContext();

            adapter = new MultiTypeAdapter();
            // App tiles use AppItemViewBinder with this holder as its OnViewItemListener, which
            // routes tile taps to positionClick.
            adapter.register(App.class, new AppItemViewBinder(this));
            appListView.setAdapter(adapter);
        }

        void setWorkItem(WorkItem workItem) {
            this.workItem = workItem;
            tvTitle.setText(workItem.title);

            // setItems only replaces the list, so notifyDataSetChanged is needed; without it a
            // recycled holder would keep drawing the previous group's tiles.
            adapter.setItems(workItem.apps);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void positionClick(int position) {
            int title = workItem.apps.get(position).title;
            context.getResources().getString(title);
            switch (title){
                case R.string.line_up_goods:
                    // 上线商品
                    AssessupLineActivity.start(itemView.getContext(),1);
                    break;
                case R.string.line_dowm_goods:
                    // 下线商品
                    AssessupLineActivity.start(itemView.getContext(),2);
                    break;
                // Scan is the only entry handed out of this class, and it reports this outer row's
                // adapter position rather than the tile index.
                case R.string.module_scan:
                    if (mListener != null){
                        mListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.string.j_z_c_h:
                    // 精准匹配页面
                    PrecisematchingActivity.start(itemView.getContext());
                    break;
                case R.string.biaodi_guanli:
                    // 标的清单
                    EntrustedobjectActivity.start(itemView.getContext());
                    break;
                case R.string.paimai_guanli:
                    // 拍卖管理
                    AuctionmanagementListActivity.start(itemView.getContext());
                    break;
                case R.string.fuwu_fei:
                    // 服务费
                    ServicechargelistActivity.start(itemView.getContext());
                    break;
                case R.string.yaosi_guanli:
                    // 钥匙管理
                    KeycollectionlistActivity.start(itemView.getContext());
                    break;
                // kanyang_renwu and kan_yang_renwu are separate ids that lead to different
                // screens.
                case R.string.kanyang_renwu:
                    PracticalActivity.start(itemView.getContext());
                    break;
                case R.string.module_kr:
                    // kr
                    KRActivity.start(itemView.getContext());
                    break;
                case R.string.kan_yang_renwu:
                    // 看样任务
                    Intent intent4 = new Intent(itemView.getContext(), ViewingSampleActivity.class);
                    intent4.putExtra("subject_id","1111");
                    intent4.putExtra("task_id","2222");
                    itemView.getContext().startActivity(intent4);
                    break;
                case R.string.door_check_work_attendance_sign_in:
                    // 签到
                    Intent intent = new Intent(itemView.getContext(), SignInActivity.class);
                    itemView.getContext().startActivity(intent);
                    break;
                case R.string.door_check_work_attendance:
                    QsQrcodeActivity.start(itemView.getContext());
                    break;
                case R.string.module_service:
                    // 增值服务
                    ServiceActivity.start(itemView.getContext());
                    break;
                case R.string.zhu_dian_daka:
                    // 驻点打卡
                    Intent intent2 = new Intent(itemView.getContext(), SignActivity.class);
                    itemView.getContext().startActivity(intent2);
                    break;
                // Any title id not listed here falls through to this branch, so a newly added tile
                // only shows a toast until it gets its own case.
                default:
                    Toast.makeText(itemView.getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Handles the scan tile and receives the work group's adapter position, not the tile index.
     */
    public interface ItemOnclickListener{
        void onItemClick(int position);
    }
}
