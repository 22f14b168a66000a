/*
 * Binds Subject records to list rows that show a title, a court, a prefixed id, an image or type
 * icon, and a nested list of labels. Each holder builds its own MultiTypeAdapter for Label items
 * once, in its constructor. setSubject reuses that adapter on every bind. The holder keeps the
 * last bound subject, and its click handler opens SubjectDetailActivity with that subject's id.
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
import com.taldavan.api.type.Label;
import com.taldavan.api.type.Subject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.subject.SubjectDetailActivity;
import com.taldavan.serviceapp.util.Strings;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class SubjectItemViewBinder extends ItemViewBinder<Subject, SubjectItemViewBinder.SubjectView> {

    @Override
    @NonNull
    protected SubjectView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View v = inflater.inflate(R.layout.item_view_subject, parent, false);
        return new SubjectView(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull final SubjectView holder, @NonNull Subject subject) {
        holder.setSubject(subject);
    }

    static class SubjectView extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_subject_type)
        ImageView ivType;
        @BindView(R.id.tv_subject_title)
        TextView tvTitle;
        @BindView(R.id.tv_subject_id)
        TextView tvId;
        @BindView(R.id.tv_subject_court)
        TextView tvCourt;
        @BindView(R.id.rv_label)
        RecyclerView labelListView;

        /**
         * Created once per holder and reused when the row is recycled; only its item list changes
         * on each bind.
         */
        private MultiTypeAdapter adapter;

        /**
         * The record bound most recently, read by the click handler when a click happens.
         */
        private Subject subject;

        Context context;

        SubjectView(@NonNull final View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The label binder is registered before the adapter is attached, so Label items have a
            // binder from the start.
            adapter = new MultiTypeAdapter();
            adapter.register(Label.class, new LabelItemViewBinder());
            labelListView.setAdapter(adapter);
            this.context = view.getContext();

            // A subject with an empty id opens nothing.
            view.setOnClickListener(v -> {
                if (!subject.id.isEmpty())
                    SubjectDetailActivity.start(view.getContext(), subject.id);
            });
        }

        void setSubject(Subject subject) {
            Log.i("subject", "" + subject);

            this.subject = subject;
            tvTitle.setText(subject.title);
            tvCourt.setText(subject.court);
            // For example, id "123" is shown as "WT123".
            tvId.setText("WT" + subject.id);

            // When grabtype is null the row shows only this loaded image. Otherwise a row without an
            // image shows the type icon set just below instead.
            Glide.with(context)
                    .load(subject.img_path)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.defart)
                    .into(ivType);

            // The Glide request is cleared first so the load started just above cannot later
            // replace the type icon. The "other" value and any unknown value both get
            // ic_subject_other.
            if (subject.grabtype != null && Strings.isEmptyOrNull(subject.img_path)) {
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
                        break;
                }
            }
            // Only labels that are non-null and have a non-empty key are kept. For example, [A
            // with key "x", null, B with key ""] becomes [A].
            ArrayList<Label> labels = new ArrayList<>();
            for (int i = 0; i < subject.labels.size(); i++) {
                if (subject.labels.get(i) != null && !Strings.isEmptyOrNull(subject.labels.get(i).key))
                    labels.add(subject.labels.get(i));
            }
            // A full notify redraws the nested list, because its items are replaced as a whole on
            // every bind.
            adapter.setItems(labels);
            adapter.notifyDataSetChanged();
        }
    }
}
