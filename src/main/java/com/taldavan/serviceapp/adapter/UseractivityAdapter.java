/*
 * Shows one labeled progress bar per UseractivityBean. onBindViewHolder reads the title, the
 * numeric colortype and the rate text of the row's bean, then hands them with the row's views to
 * othertype. othertype rounds colortype up to an int for the bar's progress on a 0 to 100 scale.
 * It writes the label as the title followed by the rate and a percent sign in parentheses, and
 * picks a bar drawable by matching the title against nine fixed category labels. setDatas replaces
 * the list and redraws unless given null.
 */
package com.taldavan.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.UseractivityBean;

import java.util.List;

public class UseractivityAdapter extends RecyclerView.Adapter<UseractivityAdapter.ViewHolder> {
    List<UseractivityBean> hotdata;
    private Context context;

    public UseractivityAdapter(Context context, List<UseractivityBean> hotdata) {
        this.context = context;
        this.hotdata = hotdata;
    }

    /**
     * A null argument is ignored, so the previous list stays visible.
     */
    public void setDatas(List<UseractivityBean> data) {
        if (data != null) {
            this.hotdata = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (hotdata != null && hotdata.size() > 0) {
            String titledes = hotdata.get(position).getTitledes();
            // colortype sets the bar length, while everytypeRate appears only in the label, so the
            // two are not tied to each other.
            double colortype = hotdata.get(position).getColortype();
            String everytypeRate1 = hotdata.get(position).getEverytypeRate();
            ProgressBar pb_number = holder.pb_number;
            TextView tv_title_rate = holder.tv_title_rate;
            othertype(titledes, colortype, everytypeRate1, pb_number, tv_title_rate);
        }

    }

    @Override
    public int getItemCount() {
        // Dereferences hotdata without a null check, so the constructor's list must be non-null.
        return hotdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title_rate;
        private final ProgressBar pb_number;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title_rate = itemView.findViewById(R.id.tv_title_rate);
            pb_number = itemView.findViewById(R.id.pb_number);
        }
    }

    /**
     * A title matching none of the nine labels runs only setMax. Because views are reused, its
     * text, progress and drawable stay as an earlier bind left them.
     */
    public void othertype(String otherType, double colortype, String total, ProgressBar pb_number, TextView tv_title_rate) {
        // Math.ceil rounds up before the cast: 37.2 becomes 38, and 37.0 stays 37. ProgressBar
        // keeps progress within the max of 100.
        int color = (int) Math.ceil(colortype);
        pb_number.setMax(100);
        // A switch on a String calls hashCode on it, so a null title throws NullPointerException.
        switch (otherType) {
            // Each case sets the same text and progress and differs only in its drawable. The
            // fourth and ninth cases share one drawable.
            case "住宅用房":
                tv_title_rate.setText(otherType + "(" + total + "%)");
                pb_number.setProgress(color);
                pb_number.setProgressDrawable(context.getDrawable(R.drawable.progressbar_5ccda2));
                break;
            case "商业用房":
                tv_title_rate.setText(otherType + "(" + total + "%)");
                pb_number.setProgress(color);
                pb_number.setProgressDrawable(context.getDrawable(R.drawable.progressbar_7fd1e5));
                break;
            case "工业用房":
                tv_title_rate.setText(otherType + "(" + total + "%)");
                pb_number.setProgress(color);
                pb_number.setProgressDrawable(context.getDrawable(R.drawable.progressbar_f7e9c0));
                break;
            case "其他用房":
                tv_title_rate.setText(otherType + "(" + total + "%)");
                pb_number.setProgress(color);
                pb_number.setProgressDrawable(context.getDrawable(R.drawable.progressbar_ffaa43));
                break;
            case "建设用地":
                tv_title_rate.setText(otherType + "(" + total + "%)");
                pb_number.setProgress(color);
                pb_number.setProgressDrawable(context.getDrawable(R.drawable.progressbar_e0d9d9));
                break;
            case "其他用地":
                tv_title_rate.setText(otherType + "(" + total + "%)");
                pb_number.setProgress(color);
                pb_number.setProgressDrawable(context.getDrawable(R.drawable.progressbar_dab2b2));
                break;
            case "土地承包经营权":
                tv_title_rate.setText(otherType + "(" + total + "%)");
                pb_number.setProgress(color);
                pb_number.setProgressDrawable(context.getDrawable(R.drawable.progressbar_c2e692));
                break;
            case "宅基地使用权":
                tv_title_rate.setText(otherType + "(" + total + "%)");
                pb_number.setProgress(color);
                pb_number.setProgressDrawable(context.getDrawable(R.drawable.progressbar_90bbd2));
                break;
            case "其他":
                tv_title_rate.setText(otherType + "(" + total + "%)");
                pb_number.setProgress(color);
                pb_number.setProgressDrawable(context.getDrawable(R.drawable.progressbar_ffaa43));
                break;
        }
    }
}
