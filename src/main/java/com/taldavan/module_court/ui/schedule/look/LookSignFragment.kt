/*
 * Runs a sign-in screen for one plan: it fetches a QR image URL and draws it as a bitmap, lists
 * the plan's customers, and lets the user type a code split across four single boxes. onCreate
 * reads the plan and object ids from the arguments. onViewCreated then wires the box listeners,
 * starts the QR and customer loads, and attaches the adapter. Text in each box moves focus to the
 * next one, and text in the fourth submits the joined code. The network calls add their
 * subscriptions to one CompositeDisposable, which onDestroyView clears.
 */
package com.taldavan.module_court.ui.schedule.look

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import com.jakewharton.rxbinding2.widget.RxTextView
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.base.net.Optional
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.Customer
import com.taldavan.module_court.entity.Images
import com.taldavan.module_court.multitype.CustomerItemViewBinder
import com.taldavan.smartlock.QRCodeUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.court_fragment_sign.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class LookSignFragment : Fragment() {
    companion object {
        /**
         * Stores both ids under the same keys that parseArguments reads back, so the key strings
         * must stay in step.
         */
        fun newInstance(objectId: String, planId: String): Fragment {
            val fragment = LookSignFragment()
            val bundle = Bundle()
            bundle.putString("object_id", objectId)
            bundle.putString("plan_id", planId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.court_fragment_sign, container, false)
    }

    /**
     * Opens a title-less dialog with the bitmap filling the window; the qrcode click handler calls
     * it to enlarge the QR code.
     */
    fun showImage(bmp: Bitmap) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        // A ColorDrawable of 0 is fully transparent, so only the image is visible, not a dialog
        // frame.
        window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
        dialog.setOnDismissListener {  }
        val imageView = ImageView(activity)
        imageView.setImageBitmap(bmp)
        dialog.addContentView(
            imageView, android.widget.RelativeLayout.LayoutParams(
                android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT
            )
        )
        dialog.show()
    }

    private val tag = LookSignFragment::class.java.simpleName

    private val items = Items()
    /**
     * The adapter wraps the same Items list that loadCustomers refills, and the Customer binder is
     * registered in init before any data arrives.
     */
    private val adapter = MultiTypeAdapter(items)

    private val disposables = CompositeDisposable()

    private lateinit var objectId: String
    private lateinit var planId: String
    /**
     * Stays null until loadQrCode succeeds, and until then taps on the QR view do nothing.
     */
    private var qrBitmap: Bitmap? = null

    init {
        adapter.register(Customer::class.java, CustomerItemViewBinder())
    }

    fun parseArguments(ba: Bundle) {
        // Fills the lateinit ids that every network call reads, so it must run before
        // onViewCreated starts those calls.
        planId = ba.getString("plan_id")
        objectId = ba.getString("object_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        bindInputListeners()
        loadQrCode()
        loadCustomers()
        // The adapter is attached after the loads begin, which works because their results arrive
        // later on the main thread.
        recyclerView.adapter = adapter

        qrcode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (qrBitmap != null) showImage(qrBitmap!!)
            }
        })
    }

    fun submitSignCode() {
        val first = firstEdit.text.toString()
        val second = secondEdit.text.toString()
        val three = threeEdit.text.toString()
        val four = fourEdit.text.toString()

        // For example, boxes holding "1", "2", "3" and "4" give "1234", and an empty box adds
        // nothing.
        val code = first + second + three + four

        val courtService = CourtRetrofit.service
        disposables.add(
            courtService.signLook(planId = planId, lookCode = code)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action {
                    // doFinally runs after both success and error, so the boxes are reset either
                    // way. Clearing fourEdit emits empty text, which the length check in
                    // bindInputListeners ignores, so no second submit fires.
                    firstEdit.text.clear()
                    secondEdit.text.clear()
                    threeEdit.text.clear()
                    fourEdit.text.clear()
                }).subscribe(
                    Consumer<Optional<Any>> {
                        Toast.makeText(context, "签到成功", Toast.LENGTH_SHORT).show()
                        // Reloads the list so it shows the state after this sign-in.
                        loadCustomers()
                    },
                    Consumer<Throwable> {
                        Toast.makeText(context, "签到失败", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "error" + Thread.currentThread().name)
                        Log.d(tag, it.message ?: it.toString())
                    })
        )
    }

    fun loadCustomers() {
        val courtService = CourtRetrofit.service
        disposables.add(
            courtService.listCustomers(planId = planId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<Customer>> {
                    // Replaces the contents rather than appending, so repeated reloads never
                    // duplicate customers.
                    items.clear()
                    items.addAll(it)
                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                },
                    Consumer<Throwable> {
                        Log.d(tag, it.message ?: it.toString())
                    })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was built without the bundle from newInstance.
        val ba = arguments!!
        parseArguments(ba)
    }

    fun bindInputListeners() {
        RxTextView.textChanges(firstEdit)
            .subscribe(Consumer<CharSequence> {
                // Only non-empty text moves focus on, so the clearing done after a submit leaves
                // focus where it is.
                if (it.length > 0) {
                    secondEdit.requestFocus()
                }
            })

        RxTextView.textChanges(secondEdit)
            .subscribe(Consumer<CharSequence> {
                if (it.length > 0) {
                    secondEdit.clearFocus()

                    threeEdit.requestFocus()
                }
            })

        RxTextView.textChanges(threeEdit)
            .subscribe(Consumer<CharSequence> {
                if (it.length > 0) {
                    threeEdit.clearFocus()

                    fourEdit.requestFocus()
                }
            })

        RxTextView.textChanges(fourEdit)
            .subscribe(Consumer<CharSequence> {
                if (it.length > 0) {
                    // The fourth box acts as the trigger, so a code is sent once that box gets a
                    // character, whatever the other boxes hold.
                    submitSignCode()
                }
            })
    }

    fun loadQrCode() {
        val courtService = CourtRetrofit.service
        disposables.add(
            courtService.loadCodeImage(objectId = objectId, planId = planId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Images> {
                    // Encodes the returned url into an 800 by 800 QR bitmap and keeps it for the
                    // enlarged dialog view.
                    qrBitmap = QRCodeUtil.createImage(it.url, 800, 800)
                    qrcode.setImageBitmap(qrBitmap)
                },
                    Consumer<Throwable> {
                        Log.d(tag, it.message ?: it.toString())
                    })
        )
    }

    override fun onDestroyView() {
        // Clearing before the view goes away cancels pending network callbacks that would
        // otherwise touch views that no longer exist. clear, unlike dispose, leaves the container
        // usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }
}
