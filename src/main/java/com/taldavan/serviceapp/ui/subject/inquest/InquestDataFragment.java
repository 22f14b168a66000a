/*
 * Loads one subject's inquest form from the remote service, shows it as a list of title,
 * text-input and dropdown rows, fills the rows with saved answers, and sends edited answers back.
 * onCreate reads the subject id and registers a row binder per form type. onViewCreated attaches
 * the adapter and calls remoteInquestField; its doFinally publishes the rows and then calls
 * remoteInquestFact, which fills values and switches to read-only. The host drives editing through
 * setEdit. Saving posts an EventBus event and returns to read-only; all requests share one
 * CompositeDisposable that onDestroy clears.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Inquest;
import com.taldavan.form.Item.BaseItemForm;
import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemOptionForm;
import com.taldavan.form.Item.ItemTitleForm;
import com.taldavan.form.Option;
import com.taldavan.form.type.OptionType;
import com.taldavan.form.viewbinder.ItemInputFormViewBinder;
import com.taldavan.form.viewbinder.ItemOptionFormViewBinder;
import com.taldavan.form.viewbinder.ItemTitleFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.EventBusInquestBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class InquestDataFragment extends Fragment {
    @BindView(R.id.rv_list)
    RecyclerView dataListView;
    @BindView(R.id.ll_bottom)
    RelativeLayout actionBottomView;
    @BindView(R.id.button)
    Button button;
    /**
     * True while rows are in edit mode; setEdit(true) saves only when this is already true.
     */
    private Boolean editable = false;

    private MultiTypeAdapter adapter;
    /**
     * Shared row list: remoteInquestField appends to it, remoteInquestFact writes values into it,
     * saveInquestData reads it, and changeEditStatus toggles each row's enable flag.
     */
    private Items items;
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;

    /**
     * When null, neither remote request is started.
     */
    private String subjectId;

    /**
     * The "subject_id" key must match the one parseArguments reads.
     */
    public static InquestDataFragment newInstance(String subjectId) {
        InquestDataFragment f = new InquestDataFragment();
        Bundle b = new Bundle();
        b.putString("subject_id", subjectId);
        f.setArguments(b);
        return f;
    }

    private void parseArguments(Bundle b) {
        subjectId = b.getString("subject_id");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects arguments to be set, as newInstance does; a null bundle would fail here.
        parseArguments(getArguments());
        compositeDisposable = new CompositeDisposable();

        items = new Items();
        adapter = new MultiTypeAdapter();
        adapter.register(ItemOptionForm.class, new ItemOptionFormViewBinder(R.layout.item_spinner));
        adapter.register(ItemInputForm.class, new ItemInputFormViewBinder(R.layout.item_input));
        adapter.register(ItemTitleForm.class, new ItemTitleFormViewBinder(R.layout.item_title));
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_qs, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Looked up directly rather than through ButterKnife; its visibility is switched per
        // received group in remoteInquestField.
        date_list = view.findViewById(R.id.date_list);
        return view;
    }

    private View date_list;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataListView.setAdapter(adapter);
        remoteInquestField();

    }

    private void remoteInquestField() {
        if (subjectId == null) {
            return;
        }
        // The response list is flattened so each inquest group arrives separately and adds one
        // title row followed by one row per field. doFinally runs on completion or error, so the
        // list is always shown and values are fetched only after all rows exist.
        compositeDisposable.add(Retrofits.lpyService()
                .inquestFields(subjectId)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Flowable::fromIterable)
                .doFinally(() -> {
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                    remoteInquestFact();
                })
                .subscribe(inquest -> {
                    if (inquest == null) {
                        date_list.setVisibility(View.VISIBLE);
                    } else {
                        date_list.setVisibility(View.GONE);
                    }
                    items.add(new ItemTitleForm(inquest.typeName));
                    for (int i = 0; i < inquest.fields.size(); i++) {
                        Inquest.Field field = inquest.fields.get(i);
                        // A tagType of "input" gives a text row; any other tagType gives a
                        // dropdown whose choices are built from each field.list entry's value and
                        // key.
                        if (field.tagType.equals("input")) {
                            ItemInputForm itemInputForm = new ItemInputForm(field.name);
                            itemInputForm.key = field.field;
                            itemInputForm.type = field.listType;
                            itemInputForm.options = field.list;
                            items.add(itemInputForm);
                        } else {
                            ArrayList<Option> options = new ArrayList<>();
                            for (Map.Entry<String, String> entry : field.list.entrySet()) {
                                options.add(new Option(entry.getValue(), entry.getKey()));
                            }
                            ItemOptionForm itemOptionForm = new ItemOptionForm(field.name, field.value,
                                    OptionType.TEXT, options);
                            itemOptionForm.key = field.field;
                            itemOptionForm.type = field.listType;
                            // The raw field.list map is kept so remoteInquestFact can turn a
                            // stored index back into a label.
                            itemOptionForm.options = field.list;
                            items.add(itemOptionForm);
                        }
                    }
                }, ErrorHandlers.displayErrorAction(getContext()))
        );
    }

    private synchronized void remoteInquestFact() {
        // Resets to read-only before loading, so a fresh load always starts in view mode.
        changeEditStatus(false);
        if (subjectId == null) {
            return;
        }
        compositeDisposable.add(Retrofits.lpyService()
                .inquestFacttwo(subjectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.status == 200 && data.data != null) {
                        // Re-serialising and parsing into a Map lets values be looked up by each
                        // row's key. Gson reads JSON numbers in such a map as Double, so a stored
                        // index 2 arrives as "2.0".
                        String s = new Gson().toJson(data.data);
                        Map<String, Object> fact = new Gson().fromJson(s, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i) instanceof BaseItemForm) {
                                BaseItemForm form = (BaseItemForm) items.get(i);

                                // "key" fields store an option index; map it back to the option label
                                if ("key".equals(form.type)) {
                                    Object objkey = fact.get(form.key);
                                    if (objkey != null) {
                                        String key = objkey.toString();
                                        if (!Strings.isEmptyOrNull(key)) {
                                            int index;
                                            // Example: "2.0" is parsed as a double and truncated
                                            // to 2, then options.get("2") supplies the label
                                            // shown; "2" takes the Integer path to the same
                                            // result.
                                            if (key.contains(".")) {
                                                index = (int) Double.parseDouble(key);
                                            } else {
                                                index = Integer.valueOf(key);
                                            }
                                            form.value = form.options.get(String.valueOf(index));
                                        }
                                    }
                                } else {
                                    // Other rows show the raw value as text, for example a number
                                    // as "3.0"; a missing key clears the row to an empty string.
                                    Object objvalue = fact.get(form.key);
                                    if (fact.get(form.key) != null) {
                                        form.value = "" + fact.get(form.key);
                                    } else {
                                        form.value = "";
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, ErrorHandlers.displayErrorAction(getContext())));
    }

    /**
     * Builds a flat map of object_id plus key to value for every dropdown and input row; title
     * rows add nothing.
     */
    private void saveInquestData() {
        Log.i("shikan", "data");
        if (items == null || items.size() == 0) {
            ToastUtils.showToast("当前数据异常,请退出重新进入");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("object_id", subjectId);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ItemOptionForm) {
                ItemOptionForm form = (ItemOptionForm) items.get(i);
                // Turns the shown label back into a 1-based position in options1. Every option is
                // scanned and the last one whose name contains the value wins; an empty value or
                // no match sends "0". Example: names A, B, C with value "B" send "2".
                if ("key".equals(form.type)) {
                    ArrayList<Option> options1 = form.options1;
                    int count = 0;
                    for (int j = 0; j < options1.size(); j++) {
                        String value = "" + options1.get(j).name;
                        if (!Strings.isEmptyOrNull(value)) {
                            if (!TextUtils.isEmpty(form.value) && value.contains(form.value)) {
                                count = j + 1;
                            }
                        }
                    }
                    map.put(form.key, "" + (count));
                } else {
                    map.put(form.key, form.value);
                }
            } else if (items.get(i) instanceof ItemInputForm) {
                ItemInputForm form = (ItemInputForm) items.get(i);
                map.put(form.key, form.value);
            }
        }
        // On success an EventBusInquestBean is posted, a toast is shown and rows go back to
        // read-only. On error the error is displayed and rows stay editable.
        compositeDisposable.add(Retrofits.lpyService()
                .saveInquestData(map)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    EventBus.getDefault().post(new EventBusInquestBean("",1));

                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    changeEditStatus(false);
                }, ErrorHandlers.displayErrorAction(getContext())));
    }


    /**
     * Sets the button to the save label while editing and to the edit label otherwise, and copies
     * the flag to every form row. The catch absorbs failures such as a null button after
     * onDestroyView or a null activity. The adapter refresh sits inside the loop, so it runs once
     * per row and not at all when the list is empty.
     */
    private void changeEditStatus(Boolean status) {
        try {
            this.button.setText(status ? getActivity().getResources().getString(R.string.button_save) : getActivity().getResources().getString(R.string.button_edit));
            this.editable = status;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof BaseItemForm) {
                    ((BaseItemForm) items.get(i)).enable = status;
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; button is null from here on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // Disposes pending requests so their callbacks do not reach this fragment after it is
            // destroyed; clear leaves the container usable again.
            compositeDisposable.clear();
        }
    }

    /**
     * Called by the host. From read-only, true only enters edit mode. A second true saves, keeps
     * rows editable, and the save's success turns them read-only. False forces the editing flag on
     * and saves.
     */
    public void setEdit(boolean isEdit) {
        if (isEdit) {
            if (editable) {
                saveInquestData();
            }
            changeEditStatus(true);

        } else {
            editable = true;
            saveInquestData();
        }
    }
}
