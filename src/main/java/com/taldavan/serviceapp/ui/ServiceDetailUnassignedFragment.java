/*
 * Shows a service detail and lets the user open ServiceAssignActivity for it. newInstance stores
 * the detail in the arguments, and onCreateView inflates and binds the views. onViewCreated first
 * wires the serviceName click and then fills six text fields from the detail. The click handler
 * reads the serviceDetail field only when clicked, so it sees the value that initialData stores,
 * even though the handler is registered first.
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

public class ServiceDetailUnassignedFragment extends Fragment {
    private static final String SERVICE_DETAIL = "service_detail";

    public static Fragment newInstance(ServiceDetail detail) {
        Fragment fragment = new ServiceDetailUnassignedFragment();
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
    @BindView(R.id.bindTime)
    TextView bindTime;
    @BindView(R.id.finishTime)
    TextView finishTime;
    @BindView(R.id.objectName)
    TextView objectName;
    /**
     * serviceName serves only as a tap target; initialData never sets its text.
     */
    @BindView(R.id.serviceName)
    TextView serviceName;

    private Unbinder unbinder;

    private ServiceDetail serviceDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_detail_unassigned, container, false);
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
        // getActivity() and serviceDetail.id are evaluated at click time, not when the listener is
        // set. The id passed is the one initialData stored from the arguments.
        serviceName.setOnClickListener(v -> ServiceAssignActivity.start(getActivity(), serviceDetail.id));
    }

    /**
     * Unlike the forward fragment, this one shows no company name. Absent arguments or an absent
     * detail leave the text views unchanged.
     */
    private void initialData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            serviceDetail = bundle.getParcelable(SERVICE_DETAIL);
            if (serviceDetail != null) {
                orderNumber.setText(serviceDetail.orderNum);
                userName.setText(serviceDetail.userName);
                userPhone.setText(serviceDetail.userPhone);
                bindTime.setText(serviceDetail.bindTime);
                finishTime.setText(serviceDetail.endTime);
                objectName.setText(serviceDetail.objectName);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is still null if the view was never created.
        if (unbinder != null) unbinder.unbind();
    }
}
