/*
 * Shows one schedule object's base information as fixed rows (name, address, court, time,
 * accompanying person and a sign row), followed by its sign-in records. newInstance stores
 * object_id and task_id in the arguments. onViewCreated reads them and starts loadBaseInfo and
 * loadSignRecords, which fill the rows and append the records. Taps on the person and sign rows
 * launch activities for a result, and onActivityResult reloads only the part that the returning
 * activity changed. The options menu adds a finish action that calls finishSchedule, and all
 * requests share one CompositeDisposable that is released in onDestroy.
 */
package com.taldavan.module_court.ui.schedule.invest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.PersonItem
import com.taldavan.module_court.entity.SignIn
import com.taldavan.module_court.entity.SignItem
import com.taldavan.module_court.entity.TextItem
import com.taldavan.module_court.multitype.PersonItemViewBinder
import com.taldavan.module_court.multitype.SignItemViewBinder
import com.taldavan.module_court.multitype.SignRecoadItemViewBinder
import com.taldavan.module_court.multitype.TextItemViewBinder
import com.taldavan.module_court.ui.schedule.ScheduleBaseListFragment
import com.taldavan.module_court.ui.schedule.SchedulePersonActivity
import com.taldavan.module_court.ui.task.TaskSignActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.Items

class InvestBaseInfoFragment : ScheduleBaseListFragment(),
        PersonItemViewBinder.OnPersonItemClickListener, SignItemViewBinder.OnTaskSignListener {

    private val tag = InvestBaseInfoFragment::class.java.simpleName
    private var taskId:String? = null
    private var objectId:String? = null
    /**
     * Request codes that onActivityResult uses to tell which child activity returned.
     */
    private val taskSignRequestCode = 1
    private val personRequestCode = 2

    /**
     * The rows are kept as fields so loadBaseInfo can set their values in place. The same objects
     * sit in items and in any list built by loadSignRecords, so one notify shows the new values
     * whichever list the adapter holds.
     */
    private var nameItem = TextItem(R.string.court_item_name)
    private var addressItem = TextItem(R.string.court_item_address)
    private var courtItem = TextItem(R.string.court_item_court)
    private var timeItem = TextItem(R.string.court_item_time)
    private var personItem = PersonItem(R.string.court_item_person)

    /**
     * Passes the current object and task, type 0 and the time row's text. When the activity
     * returns RESULT_OK, the base info is reloaded so the person row updates.
     */
    override fun onAddPerson() {
        val intent = Intent(context,SchedulePersonActivity::class.java)
        intent.putExtra("object_id",objectId)
        intent.putExtra("task_id",taskId)
        intent.putExtra("task_type",0)
        intent.putExtra("task_time",timeItem.value)
        startActivityForResult(intent,personRequestCode)
    }

    /**
     * Uses the same type 0 as onAddPerson. On success the base info is reloaded to refresh the
     * person row; on failure the error is only logged.
     */
    override fun onClearPerson() {
        disposables.add(CourtRetrofit.instance.service.deleteAccompany(taskId,objectId,0)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(context, "清除成功", Toast.LENGTH_SHORT).show()
                    loadBaseInfo()
                },{
                    e -> Log.d(tag,e.message ?: e.toString())
                })
        )
    }
    /**
     * Only RESULT_OK is acted on: a returning sign activity reloads the records, and a returning
     * person activity reloads the base info.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == taskSignRequestCode){
                loadSignRecords()
            }else if (requestCode == personRequestCode){
                loadBaseInfo()
            }
        }
    }
    override fun onTaskSign() {
        val intent = Intent(context,TaskSignActivity::class.java)
        intent.putExtra("task_id",taskId)
        // Type 1 is the same value that loadSignRecords keeps when it filters the records.
        intent.putExtra("task_type",1)
        startActivityForResult(intent,taskSignRequestCode)
    }

    private val disposables:CompositeDisposable = CompositeDisposable()
    /**
     * Adds the fixed rows in display order when the fragment is constructed; the sign row is not
     * kept as a field because nothing updates its value.
     */
    init {
        items.add(nameItem)
        items.add(addressItem)
        items.add(courtItem)
        items.add(timeItem)
        items.add(personItem)
        items.add(SignItem(R.string.court_item_sign))
    }
    /**
     * getString leaves a field null when its key is missing. loadBaseInfo and loadSignRecords
     * check for that and return early, while finishTask requires objectId to be set.
     */
    fun readArguments(argument: Bundle){
        objectId = argument.getString("object_id")
        taskId = argument.getString("task_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be present, and newInstance provides them; both loads start here and
        // each one updates the list on its own.
        readArguments(arguments!!)
        loadBaseInfo()
        loadSignRecords()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.court_invest,menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_finish){
            finishTask()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Maps each item class to its binder. The person and sign binders take this fragment as
        // their listener, which is how row taps reach this fragment's callbacks.
        adapter.register(TextItem::class.java,TextItemViewBinder())
        adapter.register(PersonItem::class.java,PersonItemViewBinder(this))
        adapter.register(SignItem::class.java,SignItemViewBinder(this))
        adapter.register(SignIn::class.java,SignRecoadItemViewBinder())

        // Without this call the fragment's onCreateOptionsMenu is not called and the finish action
        // never appears.
        setHasOptionsMenu(true)


    }

    fun loadBaseInfo(){
        if (objectId == null){
            Log.w(tag,"objectId is null, must not null.")
            return
        }
        disposables.add(CourtRetrofit.instance.service.loadScheduleBaseInfo(objectId!!)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    nameItem.value = it.objectTitle
                    addressItem.value = it.address
                    courtItem.value = it.courtName
                    // Joins day and time with one space, so a day D and a time T show as "D T";
                    // onAddPerson also sends this text as task_time.
                    timeItem.value = "${it.assignDay} ${it.assignTime}"
                    personItem.value = it.accompany
                    adapter.notifyDataSetChanged()
                },{
                    e -> Log.d(tag,e.message ?: e.toString())
                })
        )
    }

    /**
     * 加载签到记录
     */
    fun loadSignRecords(){
        if (taskId == null){
            Log.w(tag,"taskId is null, must not null.")
            return
        }
        disposables.add(CourtRetrofit.instance.service.listSignIns(taskId!!)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only records of type 1 are shown. The list is rebuilt each time as a copy of
                    // items, which holds only the fixed rows, so a reload replaces the old records
                    // instead of stacking them. With 6 rows and 3 records the adapter shows 9
                    // entries, and a reload that returns 4 gives 10, not 13.
                    val signIns = it.filter { it.type == 1 }
                    val temp = Items(items)
                    temp.addAll(signIns)
                    adapter.items = temp
                    adapter.notifyDataSetChanged()
                },{
                    e -> Log.d(tag,e.message ?: e.toString())
                })
        )
    }

    fun finishTask(){
        // Requires objectId. Success only shows a toast and reloads nothing on screen, while
        // failure both shows and logs the message.
        disposables.add(CourtRetrofit.instance.service.finishSchedule(objectId!!)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(context,"结束成功",Toast.LENGTH_SHORT).show()
                },{
                    e -> Toast.makeText(context,e.message,Toast.LENGTH_SHORT).show()
                    Log.d(tag,e.message ?: e.toString())
                })
        )
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposes every pending request together when the fragment is destroyed.
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }
    companion object {
        /**
         * Writes the two argument keys that readArguments reads back in onViewCreated.
         */
        fun newInstance(objectId:String,taskId:String): Fragment {
            val fragment = InvestBaseInfoFragment()
            val bundle = Bundle()
            bundle.putString("object_id",objectId)
            bundle.putString("task_id",taskId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
