/*
 * Shows a list of notifications in a RecyclerView. Each row is inflated from item_view_notify,
 * filled from one NotifyInfo, and reports its position to the listener when tapped. The adapter
 * reads the caller's list directly, so that list's size and order define the rows, and changes to
 * it appear only after the caller notifies the adapter. The body text is shown with all whitespace
 * removed.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.NotifyInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.ViewHolder> {

    /**
     * Held by reference. getItemCount and onBindViewHolder read it on every call.
     */
    private List<NotifyInfo> notifyInfoList;
    private OnViewItemListener onViewItemListener;

    public NotifyAdapter(List<NotifyInfo> notifyInfoList, OnViewItemListener onViewItemListener) {
        this.notifyInfoList = notifyInfoList;
        this.onViewItemListener = onViewItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView can add the row itself. The parent is still passed
        // so the layout's own params are applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_notify, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        //设置数据的方式
        viewHolder.setNotifyView(notifyInfoList.get(i));
    }

    @Override
    public int getItemCount() {
        return notifyInfoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        //申明布局控件
        CircleImageView headerImage;
        TextView headerName;
        TextView title;
        TextView name;
        TextView date;
        TextView info;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is set once per holder and asks for the adapter position at click time,
            // so a recycled holder reports the row it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewItemListener.positionClick(getAdapterPosition());
                }
            });

            headerImage = itemView.findViewById(R.id.iv_header);
            headerName = itemView.findViewById(R.id.tv_header_name);
            title = itemView.findViewById(R.id.tv_title);
            name = itemView.findViewById(R.id.tv_name);
            date = itemView.findViewById(R.id.tv_date);
            info = itemView.findViewById(R.id.tv_notify_info);
        }

        public void setNotifyView(NotifyInfo notifyInfo) {
            headerImage.setImageResource(notifyInfo.getHeaderImageId());
            headerName.setText(notifyInfo.getHeaderName());
            title.setText(notifyInfo.getTitle());
            name.setText(notifyInfo.getName());
            date.setText(notifyInfo.getDate());
            info.setText(replace(notifyInfo.getInfo()));
        }

        /**
         * Returns an empty string for null input. Otherwise it returns the text with every
         * whitespace character removed, so "a b\nc" becomes "abc". The \s* alternative also
         * matches empty spans, and replacing those with nothing changes no text.
         */
        private String replace(String content) {
            String dest = "";
            if (content != null) {
                //Pattern.compile匹配空格，制表符，换行符
                Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
                //replaceAll()命令也是用正则表达过滤的替换函数
                Matcher matcher = pattern.matcher(content);
                dest = matcher.replaceAll("");
            }
            return dest;
        }
    }

    public interface OnViewItemListener {
        void positionClick(int position);
    }
}
