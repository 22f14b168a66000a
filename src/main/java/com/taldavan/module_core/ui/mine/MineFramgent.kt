/*
 * Builds the "mine" page as one RecyclerView list of mixed item types. A fixed sequence of header,
 * title and statistic objects is created with the fragment, and network results are copied into
 * those same objects before the adapter is told to refresh. Each time the view is created, the
 * fragment loads the cached user from the local database into the collapsing header and loads the
 * monthly figures from the server. User loading touches views, so its subscriptions are cleared in
 * onDestroyView; the figures only touch the list, so theirs are kept until onDestroy.
 */
package com.taldavan.module_core.ui.mine

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldavan.base.DateTime
import com.taldavan.base.dao.CourtDatabase
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.weight.RoundImageView
import com.taldavan.module_core.R
import com.taldavan.module_core.api.LpyRetrofit
import com.taldavan.module_core.entity.CourtAmount
import com.taldavan.module_core.entity.CourtAssessment
import com.taldavan.module_core.entity.CourtAverage
import com.taldavan.module_core.entity.MineTitleItem
import com.taldavan.module_core.entity.UserData
import com.taldavan.module_core.entity.UserModule
import com.taldavan.module_core.multitype.CourtAmountItemViewBinder
import com.taldavan.module_core.multitype.CourtAssessmentItemViewBinder
import com.taldavan.module_core.multitype.CourtAverageItemViewBinder
import com.taldavan.module_core.multitype.MineTitleItemViewBinder
import com.taldavan.module_core.multitype.UserDataItemViewBinder
import com.taldavan.module_core.multitype.UserModuleItemViewBinder
import com.taldavan.module_core.ui.mine.setting.UserInfoActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import java.util.Date

class MineFramgent : Fragment() {

    companion object {

        private val logTag = MineFramgent::class.java.simpleName
    }

    private val disposables = CompositeDisposable()

    /**
     * Holds only subscriptions whose callbacks use view. clear() rather than dispose() leaves it
     * usable when the view is created again.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * The adapter is built over this list, so rows change by adding or removing here and then
     * calling notifyDataSetChanged.
     */
    private val items = Items()
    // 用户头部自定义项目
    private val userModule = UserModule()
    // 本月成绩自定义项
    private val userData = UserData()
    // 本月成交金额
    private val courtAmount = CourtAmount()
    // 委托、老带新平均值自定义项
    private var courtAverage = CourtAverage()
    // 绩效评估
    private val courtAssessment = CourtAssessment()
    /**
     * The date is formatted once, when the fragment is constructed, not at each load.
     */
    private val userDataTitle = MineTitleItem(R.string.core_item_court_userdata,
        DateTime.formatDate(Date()))
    private val averageTitle = MineTitleItem(R.string.core_item_court_average)
    /**
     * Created here but added to items only by loadKpi, once assessment data arrives.
     */
    private val assessmentTitle = MineTitleItem(R.string.core_item_court_assessment, null, true)

    private val adapter: MultiTypeAdapter

    // 初始化，添加列表项目
    init {
        // Fixed order of the first six rows: header, score title, score, amount, average title,
        // average. Assessment rows are always appended after these.
        items.add(userModule)

        items.add(userDataTitle)
        items.add(userData)
        items.add(courtAmount)

        items.add(averageTitle)
        items.add(courtAverage)

        adapter = MultiTypeAdapter(items)

        // Every class placed in items needs a binder here. That includes CourtAssessment, which
        // only loadKpi adds.
        adapter.register(UserModule::class.java, UserModuleItemViewBinder())
        adapter.register(UserData::class.java, UserDataItemViewBinder())
        adapter.register(CourtAmount::class.java, CourtAmountItemViewBinder())
        adapter.register(CourtAverage::class.java, CourtAverageItemViewBinder())
        adapter.register(MineTitleItem::class.java, MineTitleItemViewBinder())
        adapter.register(CourtAssessment::class.java, CourtAssessmentItemViewBinder())
    }

    /**
     * 加载月度成绩
     */
    private fun loadKpi() {
        disposables.add(LpyRetrofit.service
            .getKpiShow()
            .map(HttpResultFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // 本月成绩
                userData.entrust = it.entrust
                userData.transaction = it.transaction
                userData.payback = it.payback

                // 本月成交金额
                courtAmount.totalAmount = it.totalAmount

                // 老带新、委托平均值
                if (it.courtAverage != null) {
                    // Fields are copied into the existing courtAverage rather than replacing it,
                    // because items holds that instance. Assigning a new object to the var would
                    // leave the shown row unchanged.
                    courtAverage.shootrate = it.courtAverage.shootrate
                    courtAverage.turnoverrate = it.courtAverage.turnoverrate
                    courtAverage.paybackrate = it.courtAverage.paybackrate
                    courtAverage.targetrate = it.courtAverage.targetrate
                    courtAverage.entrust = it.courtAverage.entrust
                    courtAverage.volume = it.courtAverage.volume
                    courtAverage.premium = it.courtAverage.premium
                }

                // 绩效评估
                if (it.courtValue != null && it.courtValue.isNotEmpty()) {
                    // The title and rows are added only for a non-empty list, and they replace
                    // those of an earlier load.
                    items.removeAll { it === assessmentTitle || it is CourtAssessment }
                    // Example: a first load with three assessments gives 6 + 1 + 3 = 10 rows. A
                    // reload with two removes those four rows and adds three, leaving 9.
                    items.add(assessmentTitle)
                    items.addAll(it.courtValue)
                }

                // One full refresh covers all the in-place field changes above as well as any
                // added or removed rows.
                adapter.notifyDataSetChanged()
            }, {
                Log.d(logTag, it.message ?: it.toString())
            }))
    }

    /**
     * 加载用户数据
     */
    private fun loadUser() {
        val options = RequestOptions()
        options.placeholder(R.drawable.core_ic_default_header)

        // context!! holds here because loadUser is only called from onViewCreated, while the
        // fragment is attached.
        viewDisposables.add(CourtDatabase.getDatabase(context!!)
            .userDao().getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // view is non-null here because onDestroyView clears viewDisposables, which
                // cancels this callback before the view goes away.
                view!!.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).title = it.username
                view!!.findViewById<TextView>(R.id.userName).text = it.username
                view!!.findViewById<TextView>(R.id.userJob).text = it.job
                // Glide.with(this) ties the image request to the fragment's lifecycle. The default
                // header drawable shows until the image loads.
                Glide.with(this).load(it.headerUrl).apply(options).into(view!!.findViewById<RoundImageView>(R.id.userHeader))
            }, {
                Log.d(logTag, it.message ?: it.toString())
            })
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.core_fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter outlives the view, so a recreated view gets the same rows already filled by
        // earlier loads.
        recyclerView.adapter = adapter

        // Both loads run on every view creation, so a recreated view refetches the user and the
        // figures.
        loadUser()
        loadKpi()

        view.findViewById<ConstraintLayout>(R.id.userInfo).setOnClickListener {
            UserInfoActivity.start(context!!)
        }
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposed only when the fragment itself ends. A figures request can therefore finish
        // while the view is gone and update items for the next view.
        if (!disposables.isDisposed)
            disposables.dispose()
        super.onDestroy()
    }
}
