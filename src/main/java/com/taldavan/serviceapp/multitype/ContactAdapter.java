/*
 * Binds address-book entries into an indexed RecyclerView list with two row kinds.
 * IndexableAdapter asks for a title holder for each index header and a content holder for each
 * AddressBookEntity, then calls the matching bind method. Title rows show only the index text.
 * Content rows show name and job, plus either a loaded avatar image or a one-character text badge.
 * Both holder kinds are inflated through the one LayoutInflater built in the constructor, and the
 * same Context drives the Glide image loads.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.AddressBookEntity;

import java.util.Random;

import me.yokeyword.indexablerv.IndexableAdapter;

// 要继承IndexableAdapter，传入索引Bean类型，要和RecyclerView关联的Data Bean类型。
public class ContactAdapter extends IndexableAdapter<AddressBookEntity> {
    /**
     * Kept for Glide.with when an avatar URL is present.
     */
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Both the inflater and the Context come from the same caller-supplied Context, so it must be
     * valid before any row is created.
     */
    public ContactAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_index_adress_book, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_contact_t, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because IndexableAdapter gives title rows the holder made by
        // onCreateTitleViewHolder.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, AddressBookEntity entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getName());
        vh.tv_address_ziwu.setText(entity.getUser_job());
        // Each branch sets the visibility of both the image and the badge, because a recycled
        // holder may still show whichever one its previous entry used.
        if (TextUtils.isEmpty(entity.getAvatar())){
            vh.headerIcon.setVisibility(View.GONE);
            vh.tv_header.setVisibility(View.VISIBLE);
            String name =  entity.getName() ;
            if (!TextUtils.isEmpty(name)){
                // The badge shows the last character of the name, e.g. "张小明" gives "明". An empty
                // name clears the badge text and resets its background.
                String substring = name.substring(name.length() - 1, name.length());
                vh.tv_header.setText(substring);
                // rand.nextInt(5) yields 0 to 4. Values 1, 2 and 3 pick their own drawable, while
                // 4 and 0 both pick bg_button_disable_4, so that one comes up two times in five. A
                // fresh Random is drawn on every bind, so an entry's badge color can differ each
                // time it is bound.
                Random rand = new Random();
                int i = rand.nextInt(5);
                if (1 == i){
                    vh.tv_header.setBackgroundResource(R.drawable.bg_button_disable_1);
                }else if (2 == i){
                    vh.tv_header.setBackgroundResource(R.drawable.bg_button_disable_2);
                }else if (3 == i){
                    vh.tv_header.setBackgroundResource(R.drawable.bg_button_disable_3);
                }else if (4 == i){
                    vh.tv_header.setBackgroundResource(R.drawable.bg_button_disable_4);
                }else {
                    vh.tv_header.setBackgroundResource(R.drawable.bg_button_disable_4);
                }
            }else {
                vh.tv_header.setText("");
                vh.tv_header.setBackgroundResource(R.drawable.bg_button_disable_5);
            }
        }else{
            // RoundedCorners takes its radius in pixels, so the avatar is clipped with 16-pixel
            // corners whatever the screen density.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
            vh.headerIcon.setVisibility(View.VISIBLE);
            vh.tv_header.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(entity.getAvatar())
                    .apply(options)
                    .into(vh.headerIcon);
            // The hidden badge gets bg_button_disable_5, the same background the empty-name branch
            // uses.
            vh.tv_header.setBackgroundResource(R.drawable.bg_button_disable_5);
        }

    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Holds the four views of a contact row, looked up once when the holder is created so binds
     * need no lookups.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView headerIcon;
        private final TextView tv_address_ziwu;
        private final TextView tv_header;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_address_name);
            headerIcon = itemView.findViewById(R.id.iv_header);
            tv_address_ziwu = itemView.findViewById(R.id.tv_address_ziwu);
            tv_header = itemView.findViewById(R.id.tv_header);
        }
    }
}
