/*
 * Renders one SuggestDetails feedback entry in a multitype list: labelled description, type and
 * time text, plus a horizontal strip of images. Each bind builds a fresh Items list and
 * MultiTypeAdapter, registers ShowPhotoItemViewBinder for ImageForm, and attaches them to the
 * row's nested RecyclerView. A tap on the row reports its adapter position to the
 * OnViewItemListener given at construction.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.form.Item.ImageForm;
import com.taldavan.form.viewbinder.ImageFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.SuggestDetails;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SuggestDetailsViewBinder extends ItemViewBinder<SuggestDetails, SuggestDetailsViewBinder.SuggestDetailsItemView> {
    private OnViewItemListener onViewItemListener;
    /**
     * adapter and items belong to the binder, not to a row. Each bind replaces them, so they refer
     * to the images of the most recently bound row.
     */
    private MultiTypeAdapter adapter;
    private Items items;
    private Context context;

    /**
     * context is used on each bind to build the LinearLayoutManager for the image strip.
     */
    public SuggestDetailsViewBinder(OnViewItemListener onViewItemListener, Context context) {
        this.onViewItemListener = onViewItemListener;
        this.context = context;
    }

    @NonNull
    @Override
    protected SuggestDetailsItemView onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_suggest_detail, parent, false);
        return new SuggestDetailsItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SuggestDetailsItemView holder, @NonNull SuggestDetails item) {
        holder.setSuggestDetails(item);
    }


    final class SuggestDetailsItemView extends RecyclerView.ViewHolder implements ImageFormViewBinder.OnImageUploadClickListener, ShowPhotoItemViewBinder.OnImageUploadClickListener {
        @BindView(R.id.tv_type)
        TextView type;
        @BindView(R.id.tv_description)
        TextView description;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.rv_image)
        RecyclerView recyclerView;
        @BindView(R.id.tv_title)
        TextView title;
        private CharSequence defaultTitle;

        public SuggestDetailsItemView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Keeps the layout's original title so that an entry with images can restore it after
            // an earlier bind on this view showed the follow-up title.
            defaultTitle = title.getText();
            setOnclick(view);
        }

        /**
         * Required by both listener interfaces. Taps on images in the strip have no effect here.
         */
        @Override
        public void imageUpload(int position) {
        }

        private void setOnclick(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or layout is pending. The listener receives that value
                    // unchanged.
                    onViewItemListener.positionClick(getAdapterPosition());
                }
            });

        }

        private void setSuggestDetails(SuggestDetails item) {
            //反馈介绍
            description.setText("详细说明:" + item.details);
            // Each label is fixed prefix text followed by the field value. String concatenation
            // turns a null field into the text "null".
            type.setText("反馈类型:" + item.type);
            time.setText("反馈时间:" + item.time);
            items = new Items();
            adapter = new MultiTypeAdapter(items);
            // The nested adapter gets this holder as its click listener, so image taps reach
            // imageUpload above.
            adapter.register(ImageForm.class, new ShowPhotoItemViewBinder(this));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Horizontal orientation lays the images out in one scrolling row.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            // Title text and strip visibility are set in both branches, so a recycled view does
            // not keep what an earlier bind set. An empty, non-null list shows the strip with no
            // images.
            if (item.images != null) {
                title.setText(defaultTitle);
                recyclerView.setVisibility(View.VISIBLE);
                // Example: an images list with two entries adds two ImageForm items, then one
                // notifyDataSetChanged redraws the strip.
                for (int i = 0; i < item.images.size(); i++) {
                    items.add(new ImageForm(item.images.get(i)));
                }
                adapter.notifyDataSetChanged();
            } else {
                title.setText("我的追问");
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    public interface OnViewItemListener {
        void positionClick(int position);
    }
}
