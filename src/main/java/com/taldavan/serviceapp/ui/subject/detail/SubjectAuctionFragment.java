/*
 * Shows the auctions of one subject in a list and opens a creation screen from a bottom button.
 * The subject id arrives in the argument bundle from newInstance and is read in onCreate. It is
 * then used both to fetch the list and as an extra for the creation screen. Returning from that
 * screen with request code 1 fetches the list again. The adapter is created in onCreate, so it
 * outlives view recreation, while the bound views are released in onDestroyView.
 */
package com.taldavan.serviceapp.ui.subject.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Auction;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.AuctionItemViewBinder;
import com.taldavan.serviceapp.ui.subject.AuctionCreateActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SubjectAuctionFragment extends Fragment {

  @BindView(R.id.rv_list)
  RecyclerView auctionListView;
  @BindView(R.id.ll_bottom)
  LinearLayout actionBottomView;
  @BindView(R.id.button)
  Button button;

  private String subjectId;
  private Unbinder unbinder;
  private MultiTypeAdapter adapter;
  private Disposable disposable;

  /**
   * Arguments go through setArguments so the id is kept when the framework recreates the fragment.
   * The "subject_id" key must match the one read in parseArguments.
   */
  public static Fragment newInstance(String subject_id) {
    Fragment fragment = new SubjectAuctionFragment();
    Bundle bundle = new Bundle();
    bundle.putString("subject_id", subject_id);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void parseArguments(Bundle bundle) {
    subjectId = bundle.getString("subject_id");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built here rather than in onCreateView, so items from an earlier fetch stay in the adapter
    // across view recreation.
    adapter = new MultiTypeAdapter();
    adapter.register(Auction.class, new AuctionItemViewBinder());
    parseArguments(getArguments());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    auctionListView.setAdapter(adapter);
    actionBottomView.setVisibility(View.VISIBLE);
    button.setText(R.string.button_create_auction);
    // Request code 1 is the value onActivityResult checks before reloading.
    button.setOnClickListener(clickedView -> {
      Intent intent = new Intent(getContext(), AuctionCreateActivity.class);
      intent.putExtra("subject_id", subjectId);
      startActivityForResult(intent, 1);
    });
    remoteAuctionList();
  }

  private void remoteAuctionList() {
    // Without an id there is nothing to query, so the list stays empty.
    if (subjectId == null) {
      return;
    }
    // Each call disposes the previous subscription before overwriting disposable. Only the latest
    // subscription is held, and that one is disposed in onDestroy.
    if (disposable != null) {
      disposable.dispose();
    }
    // The map through HttpResultFunc yields the List<Auction> the subscriber takes. Results move
    // to the main thread because the callback touches the adapter and the RecyclerView.
    disposable = Retrofits.lpyService().auctionList(subjectId)
        .map(new HttpResultFunc<>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((List<Auction> lists) -> {
          adapter.setItems(lists);
          // The whole list is replaced, so a full data-set change is signalled.
          adapter.notifyDataSetChanged();
        }, ErrorHandlers.displayErrorAction(getContext()));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads for request 1 whatever the result code is, including when creation was cancelled.
    if (requestCode == 1) {
      remoteAuctionList();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is assigned in onCreateView, so this relies on that having run; it nulls the bound
    // view fields.
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposing here keeps a late response from reaching the adapter after the fragment is
    // destroyed.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}
