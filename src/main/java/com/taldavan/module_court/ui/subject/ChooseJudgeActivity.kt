/*
 * Lists the judges of one court and returns the chosen judge's name and id to the caller. The
 * court comes from the "court_id" intent extra. The items and adapter it fills come from
 * BaseListActivity. Judges are fetched once from onCreate, and the pending request is cleared in
 * onDestroy.
 */
package com.taldavan.module_court.ui.subject

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.taldavan.base.base.BaseListActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.Judge
import com.taldavan.module_court.multitype.JudgeItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ChooseJudgeActivity : BaseListActivity(), JudgeItemViewBinder.OnJudgeItemClickListener {

    private val tag = ChooseJudgeActivity::class.java.simpleName

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.court_choose_auction_judge)

        adapter.register(Judge::class.java, JudgeItemViewBinder(this))

        loadJudges()
    }

    /**
     * With no "court_id" extra, nothing is requested and the list stays empty. A successful
     * response is appended to items without clearing them first, and errors are only logged.
     */
    fun loadJudges() {
        val courtId = intent.getStringExtra("court_id")
        if (courtId == null) {
            Log.w(tag, "courtId is null, must not null.")
            return
        }
        val disposable = CourtRetrofit.service.listJudges(courtId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list ->
                    items.addAll(list)
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }, Consumer { e ->
                    Log.d(tag, e.message ?: e.toString())
                })
        disposables.add(disposable)
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        super.onDestroy()
    }

    /**
     * Returns the choice under the "judge" and "judge_id" keys with RESULT_OK, then closes.
     */
    override fun onItemClick(judgeId: String, judgeName: String) {
        val intent = Intent()
        intent.putExtra("judge", judgeName)
        intent.putExtra("judge_id", judgeId)
        setResult(RESULT_OK, intent)
        finish()
    }
}
