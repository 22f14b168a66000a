/*
 * Bottom sheet that lists the device's JPEG and PNG images, newest modified first, after a leading
 * take-photo tile. The constructor first builds the list and adapter, then starts a MediaStore
 * query on an IO thread. Each cursor row is mapped to an ItemGallery, the rows are collected into
 * one list, and that list is appended on the main thread. Tapping the choose view sends the
 * selected files to the listener and closes the sheet. The query's Disposable is kept so that
 * onStop can cancel a load that is still running.
 */
package com.taldavan.form;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taldavan.form.Item.ItemGallery;
import com.taldavan.form.viewbinder.ItemGalleryViewBinder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class UploadImageBottomDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Given to the item binder in createContentView, so it must be assigned before that call.
     * onClick also uses it.
     */
    private OnGalleryImageSelectListener listener;
    private RecyclerView imageItemListView;
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * The gallery load subscription, disposed in onStop.
     */
    private Disposable disposable;

    public UploadImageBottomDialog(@NonNull Context context, OnGalleryImageSelectListener listener) {
        super(context);
        this.listener = listener;
        // createContentView must run first, because it creates the items and adapter that the
        // result callback appends to and refreshes.
        createContentView();
        refreshGallery(context);
    }

    private void createContentView() {
        items = new Items();
        // The take-photo tile sits at position 0, and loaded images follow it.
        items.add(new ItemGallery(R.drawable.form_ic_takephoto));
        adapter = new MultiTypeAdapter(items);
        adapter.register(ItemGallery.class, new ItemGalleryViewBinder(listener));

        View contentView = getLayoutInflater().inflate(R.layout.form_view_upload_dialog, null);
        setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        BottomSheetBehavior.from((View) contentView.getParent());
        View view = contentView.findViewById(R.id.tv_choose);
        view.setOnClickListener(this);

        imageItemListView = contentView.findViewById(R.id.rv_list);
        imageItemListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Walks every item in list order, including the take-photo tile, and keeps those marked
        // selected. If none are selected, nothing is sent and the sheet stays open.
        List<File> selectedFiles = new ArrayList<File>();
        for (int i = 0; i < items.size(); i++) {
            ItemGallery galleryItem = (ItemGallery) items.get(i);
            if (!galleryItem.isSelected) {
                continue;
            }
            File f = new File(galleryItem.path);
            selectedFiles.add(f);
        }
        if (selectedFiles.size() > 0) {
            listener.galleryImageSelectedList(selectedFiles);
            dismiss();
        }
    }

    private Observable<Cursor> cursorObservable(final Context context) {
        return Observable.create(new ObservableOnSubscribe<Cursor>() {

            @Override
            public void subscribe(ObservableEmitter<Cursor> e) throws Exception {
                // Disposal is checked before the query and before each row, so disposing stops
                // emission early.
                if(!e.isDisposed()) {
                    Cursor cursor = null;
                    try{
                        cursor = getCursor(context);
                        // The same Cursor object is emitted for every row. The downstream map
                        // reads it synchronously on this thread before moveToNext advances it,
                        // which is why each emission sees the right row.
                        while(cursor.moveToNext() && !e.isDisposed()) {
                            e.onNext(cursor);
                        }
                        // Completion is what lets toList emit the collected list.
                        e.onComplete();
                    }catch (Exception exception) {
                        // Any failure, including a null cursor from query, goes to onError, which
                        // only logs it.
                        e.onError(exception);
                    } finally {
                        // The cursor is closed after all rows have been mapped, or after a
                        // failure.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
        });
    }

    private void refreshGallery(final Context context) {
        disposable = cursorObservable(context).subscribeOn(Schedulers.io()).map(new Function<Cursor, ItemGallery>() {

            @Override
            public ItemGallery apply(Cursor cursor) throws Exception {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                return new ItemGallery(path, name);
            }
        }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ItemGallery>>() {
            @Override
            public void accept(List<ItemGallery> itemGalleries) throws Exception {
                // Appended after the take-photo tile. notifyDataSetChanged then redraws the whole
                // list.
                items.addAll(itemGalleries);
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error only a debug log is written, and the list keeps just the take-photo
                // tile.
                Log.d("test", String.valueOf(throwable.getMessage()));
            }
        });
    }

    private Cursor getCursor(final Context context) {

        Uri photoUri;
        // Both SDK branches query the same external images collection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            photoUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            photoUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        String searchParams[] = {
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DISPLAY_NAME, };

        ContentResolver resolver = context.getContentResolver();
        return resolver.query(
                photoUri,
                searchParams,
                MediaStore.MediaColumns.MIME_TYPE + "=? or "
                        + MediaStore.MediaColumns.MIME_TYPE + "=?",
                new String[] {"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED + " desc");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
