/*
 * Shows companies as rows in a MultiType list and reports a company id to the constructor's
 * listener when a row's next label is tapped. Each holder attaches its click listener once, while
 * setCompany swaps the company field on every bind. A tap therefore always reports the company
 * currently shown in that row.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.Company;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class CompanyItemViewBinder extends ItemViewBinder<Company, CompanyItemViewBinder.CompanyView> {

    public CompanyItemViewBinder(OnCompanyItemClickListener listener) {
        this.listener = listener;
    }


    class CompanyView extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_next)
        TextView tvNext;

        /**
         * Last company bound to this holder, and null until the first bind.
         */
        private Company company;

        public CompanyView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only tvNext responds to taps, not the whole row.
            tvNext.setOnClickListener(CompanyView.this);
        }

        void setCompany(Company company) {
            this.company = company;
            tvName.setText(company.companyName);
        }

        @Override
        public void onClick(View view) {
            // listener is called without a null check, so a non-null listener must be passed to
            // the constructor.
            listener.onCompanyClick(company.id);
        }
    }

    @Override
    protected CompanyView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_department, parent, false);
        return new CompanyView(root);
    }

    @Override
    protected void onBindViewHolder(CompanyView holder, Company item) {
        holder.setCompany(item);
    }

    /**
     * Shared by all holders of this binder. CompanyView is an inner, non-static class, and it
     * reads this field through the enclosing instance.
     */
    private OnCompanyItemClickListener listener;

    public interface OnCompanyItemClickListener {

        void onCompanyClick(String id);

    }
}
