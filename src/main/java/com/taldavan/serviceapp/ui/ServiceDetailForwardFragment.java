/*
 * Shows a service detail, read from the fragment arguments, in seven text fields. newInstance
 * packs the detail into the argument bundle, and onCreateView inflates the layout and binds the
 * views. onViewCreated then copies the detail's fields into those views. The views are bound
 * before initialData runs because the lifecycle calls onViewCreated after onCreateView. Bindings
 * are released in onDestroy.
 */
package com.taldavan.serviceapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.type.ServiceDetail;
import com.taldavan.serviceapp.R;

public class ServiceDetailForwardFragment extends Fragment {
    private static final String SERVICE_DETAIL = "service_detail";

    /**
     * The detail travels as a Parcelable under SERVICE_DETAIL, so it is kept with the fragment
     * arguments when the fragment is recreated. A null detail is stored as is, and initialData
     * then fills nothing.
     */
    public static Fragment newInstance(ServiceDetail detail) {
        Fragment fragment = new ServiceDetailForwardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE_DETAIL, detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.serviceCompanyName)
    TextView serviceCompanyName;
    @BindView(R.id.bindTime)
    TextView bindTime;
    @BindView(R.id.finishTime)
    TextView finishTime;
    @BindView(R.id.objectName)
    TextView objectName;

    private Unbinder unbinder;

    private ServiceDetail serviceDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_detail_forward, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialView();
        initialData();
    }

    private void initialView() {

    }

    /**
     * With no arguments, or no detail under SERVICE_DETAIL, the text views keep whatever text the
     * layout gives them.
     */
    private void initialData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            serviceDetail = bundle.getParcelable(SERVICE_DETAIL);
            if (serviceDetail != null) {
                orderNumber.setText(serviceDetail.orderNum);
                userName.setText(serviceDetail.userName);
                userPhone.setText(serviceDetail.userPhone);
                serviceCompanyName.setText(serviceDetail.companyName);
                bindTime.setText(serviceDetail.bindTime);
                finishTime.setText(serviceDetail.endTime);
                objectName.setText(serviceDetail.objectName);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ever ran, when no binder
        // exists.
        if (unbinder != null) unbinder.unbind();
    }
}
