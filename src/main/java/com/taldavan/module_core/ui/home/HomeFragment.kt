/*
 * Shows a home screen whose list starts with a fixed grid of four module entries, and adds today's
 * attendance records below it each time the fragment resumes. onCreateView starts location
 * tracking; each successful fix triggers a weather request that sets the header icon and text. A
 * click on the grid opens the screen matching its position. Both network calls run on the io
 * scheduler, deliver results on the main thread and are held in one CompositeDisposable until
 * onDestroy.
 */
package com.taldavan.module_core.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taldavan.base.LocaltionDelegate
import com.taldavan.base.net.ApiException
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_core.R
import com.taldavan.module_core.api.LpyRetrofit
import com.taldavan.module_core.entity.Category
import com.taldavan.module_core.entity.Module
import com.taldavan.module_core.entity.ModuleList
import com.taldavan.module_core.entity.SignIn
import com.taldavan.module_core.multitype.CategoryItemViewBinder
import com.taldavan.module_core.multitype.ModuleItemViewBinder
import com.taldavan.module_core.multitype.ModuleListItemViewBinder
import com.taldavan.module_core.multitype.SignInItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.register

class HomeFragment : Fragment(), AMapLocationListener,
    ModuleItemViewBinder.OnModuleItemClickListener {
    /**
     * Owned by this HomeFragment instance. Its onDestroy clears only the requests it started.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created once by startLocation and kept for the life of the fragment, not of its view.
     */
    private var locationDelegate: LocaltionDelegate? = null

    /**
     * The order here sets the grid positions that onItemClick switches on: 0 is the first entry, 3
     * the last.
     */
    private val modules = ArrayList<Module>()

    init {
        modules.add(Module(R.string.core_module_qrcode, R.drawable.core_ic_module_qrcode))
        modules.add(Module(R.string.core_module_signin, R.drawable.core_ic_module_signin))
        modules.add(Module(R.string.core_module_scan, R.drawable.core_ic_module_scan))
        modules.add(Module(R.string.core_module_contacts, R.drawable.core_ic_module_contacts))
    }

    /**
     * Base list holding only the ModuleList row. It is never changed after init, so every
     * attendance load can copy it as a fresh starting point.
     */
    val items = Items()

    init {
        items.add(ModuleList(modules))
    }

    /**
     * Registers a view binder for each row type the list can hold; the fragment is passed in to
     * receive grid clicks.
     */
    val adapter = MultiTypeAdapter(items).apply {
        register(ModuleList::class.java, ModuleListItemViewBinder(this@HomeFragment))
        register(Category::class, CategoryItemViewBinder())
        register(SignIn::class, SignInItemViewBinder())
    }

    val attendanceCategory = Category(R.string.core_category_attendance)
    val attendanceFieldCategory = Category(R.string.core_category_attendance_field)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.core_fragment_home, container, false)
        (activity as AppCompatActivity).setSupportActionBar(view.findViewById(R.id.toolBar))
        // Called on every view creation; startLocation's null check keeps a second delegate from
        // being made when the view is rebuilt.
        startLocation()
        return view
    }

    /**
     * pos is the index in modules; a position with no branch starts nothing.
     */
    override fun onItemClick(pos: Int) {
        when (pos) {
            0 -> QrCodeActivity.start(context!!)

            1 -> SignListActivity.start(context!!)

            3 -> ContactActivity.start(context!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        // Resets the adapter to the base list, dropping rows from an earlier load until onResume
        // loads them again.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    fun startLocation() {
        if (this.locationDelegate != null) return
        val locationDelegate = LocaltionDelegate(context!!, this)
        this.locationDelegate = locationDelegate
        lifecycle.addObserver(locationDelegate)
    }

    /**
     * Builds a new list from the base items plus up to two sections, so repeated calls replace the
     * attendance rows instead of stacking them.
     */
    fun loadSignRecoadList() {
        //获取当天的yyyy-MM-dd
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = dateFormat.format(Date())
        val disposable =
            LpyRetrofit.service.signIn(date)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val newItems = Items(items)
                    // An empty or null list adds no header either, so a section heading only
                    // appears above at least one record.
                    if (it.work != null && it.work.size > 0) {
                        newItems.add(attendanceCategory)
                        newItems.addAll(it.work)
                    }

                    if (it.sign != null && it.sign.size > 0) {
                        newItems.add(attendanceFieldCategory)
                        newItems.addAll(it.sign)
                    }

                    // Swapped in whole and redrawn with notifyDataSetChanged; the base items list
                    // is not touched.
                    adapter.items = newItems
                    adapter.notifyDataSetChanged()
                }, {
                    Log.d("error", it.message ?: it.toString())
                })
        disposables.add(disposable)
    }

    fun loadWeather(cityCode: String) {
        val disposable = LpyRetrofit.service.getWeather(
            cityCode,
            "YOUR_AMAP_WEB_API_KEY"
        )
            .map {
                // Any infocode other than 10000 becomes an ApiException and goes to the error
                // callback below.
                if (it.infocode != 10000)
                    throw ApiException(it.info)

                // Only the first live entry is used; an empty lives list throws inside map and
                // likewise ends in the error callback.
                return@map it.lives[0]
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Requests are only cleared in onDestroy, so a reply can arrive after
                // onDestroyView when there is no view to update.
                if (view == null) return@subscribe
                // Keywords are checked in this order and the first match picks the icon; with no
                // match showWeatherIcon is not called and the image view is left as it was.
                if (it.weather.contains("雨"))
                    showWeatherIcon(R.drawable.core_ic_home_rain)
                else if (it.weather.contains("阴") || it.weather.contains("云"))
                    showWeatherIcon(R.drawable.core_ic_home_overcast)
                else if (it.weather.contains("雪"))
                    showWeatherIcon(R.drawable.core_ic_home_snow)

                view!!.findViewById<TextView>(R.id.city).text = it.city
                view!!.findViewById<TextView>(R.id.weather).text = it.weather
                view!!.findViewById<TextView>(R.id.temperature).text =
                        "${it.temperature}\u00baC"
            }, {
                Log.d("error", it.message ?: it.toString())
            })
        disposables.add(disposable)
    }

    override fun onDestroy() {
        // clear disposes every pending request but leaves the container usable.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Needs a live view because of view!!; the sunny drawable is the placeholder until the chosen
     * icon loads, then it fades in over 600 ms.
     */
    fun showWeatherIcon(res: Int) {
        val options = RequestOptions()
        options.placeholder(R.drawable.core_ic_home_sunny)
        Glide.with(this)
            .load(res)
            .apply(options)
            .transition(
                DrawableTransitionOptions()
                    .crossFade(600)
            )
            .into(view!!.findViewById<ImageView>(R.id.weatherBg))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            // Only an errorCode of 0 starts a weather request; the location's adCode is passed on
            // as the city code.
            if (location.errorCode == 0) {// 定位成功回调信息，设置相关消息
                val cityCode = location.adCode
                loadWeather(cityCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from another screen reloads today's records.
        loadSignRecoadList()
    }
}
