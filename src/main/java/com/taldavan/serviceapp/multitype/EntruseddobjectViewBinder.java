/*
 * Renders Subject records as list rows with an image, a title, an id, a court, a usage type and a
 * nested list of labels, for use with a MultiType adapter. onCreateViewHolder inflates
 * item_view_entruseddobject and builds a SubjectView, which binds its views and creates its own
 * label adapter once. onBindViewHolder passes each Subject to setSubject, which refreshes every
 * view and replaces the row's click handler. Tapping a row opens EntrustedobjectDetailActivity
 * with the subject's id, title and court, unless ClickUtil reports the tap as too fast or the id
 * is empty.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taldavan.api.type.Label;
import com.taldavan.api.type.Subject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.EntrustedobjectDetailActivity;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.Strings;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class EntruseddobjectViewBinder extends ItemViewBinder<Subject,
        EntruseddobjectViewBinder.SubjectView> {

    @NonNull
    @Override
    protected SubjectView onCreateViewHolder(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_entruseddobject, parent, false);
        return new SubjectView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubjectView holder, @NonNull Subject item) {
        holder.setSubject(item);
    }

    static class SubjectView extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_label)
        RecyclerView labelListView;
        @BindView(R.id.iv_subject_type)
        ImageView    ivType;
        @BindView(R.id.tv_subject_title)
        TextView     tvTitle;
        @BindView(R.id.tv_subject_id)
        TextView     tvId;
        @BindView(R.id.tv_subject_court)
        TextView     tvCourt;
        @BindView(R.id.tv_shiyong_type)
        TextView     tv_shiyong_type;

        /**
         * One adapter per holder, registered for Label in the constructor and refilled on each
         * bind, so recycled rows reuse it.
         */
        private MultiTypeAdapter adapter;
        Context context;
        private Subject          subject;

        SubjectView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapter = new MultiTypeAdapter();
            adapter.register(Label.class, new LabelItemViewBinder());
            labelListView.setAdapter(adapter);
            context = itemView.getContext();
        }


        void setSubject(Subject subject) {
            Log.i("subject", subject + "");
            this.subject = subject;
            // Set again on every bind so the lambda captures the subject now shown, not the one a
            // recycled row held before.
            itemView.setOnClickListener(view -> {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (!subject.id.isEmpty()) {
                    EntrustedobjectDetailActivity.start(itemView.getContext(), subject.id,
                            subject.title, subject.court);
                }
            });
            tvTitle.setText(subject.title + "");
            tv_shiyong_type.setText(subject.secondClassText);
            tvCourt.setText(subject.court);
            // Prefixes the id: an id of "1024" shows as "WT1024".
            tvId.setText("WT" + subject.id);
            // Loads the image with 20 px rounded corners at 240 by 210 pixels and skips Glide's
            // memory cache, showing the defart mipmap while loading.
            Glide.with(context)
                    .load(subject.img_path)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.defart)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)).override(240,
                            210))
                    .into(ivType);
            // A null grabtype leaves only Glide's placeholder. Unknown values fall back to the
            // "other" icon. A row without an image keeps its type icon.
            if (subject.grabtype != null && Strings.isEmptyOrNull(subject.img_path)) {
                // Cancels the Glide request started above so that it cannot later overwrite the
                // icon set below.
                Glide.with(context).clear(ivType);
                switch (subject.grabtype) {
                    case "house":
                        ivType.setImageResource(R.drawable.ic_subject_house);
                        break;
                    case "car":
                        ivType.setImageResource(R.drawable.ic_subject_traffic);
                        break;
                    case "assets":
                        ivType.setImageResource(R.drawable.ic_subject_assets);
                        break;
                    case "land":
                        ivType.setImageResource(R.drawable.ic_subject_land);
                        break;
                    case "other":
                        ivType.setImageResource(R.drawable.ic_subject_other);
                        break;
                    default:
                        ivType.setImageResource(R.drawable.ic_subject_other);
                }
            }
            // Keeps only non-null labels whose key is non-empty and differs from secondClassText,
            // which tv_shiyong_type already shows. With keys "A", "" and "B" and secondClassText
            // "A", only "B" is kept.
            List<Label> items = new ArrayList<>();
            for (int i = 0; i < subject.labels.size(); i++) {
                if (subject.labels.get(i) != null && !Strings.isEmptyOrNull(subject.labels.get(i).key)) {
                    Label label = subject.labels.get(i);
                    if (!label.key.equals(subject.secondClassText)) {
                        items.add(subject.labels.get(i));
                    }
                }
            }

            adapter.setItems(items);
            // Needed because setItems only swaps the adapter's list and does not refresh the
            // RecyclerView.
            adapter.notifyDataSetChanged();
        }
    }
}
