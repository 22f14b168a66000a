/*
 * Runs a change-password screen with old, new and repeated-new fields, whose save menu item checks
 * the input before sending the change to the server. onOptionsItemSelected requires all three
 * fields to be filled and the two new entries to match before it calls changePassword; otherwise
 * it shows a toast and the screen stays open. changePassword runs the request on the IO scheduler,
 * handles the reply on the main thread and keeps its subscription in disposables, which onDestroy
 * clears. Two icons switch the new-password fields between masked and plain text through
 * togglePasswordVisible.
 */
package com.taldavan.module_core.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.module_core.R
import com.taldavan.module_core.api.LpyRetrofit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.core_activity_password.*

class PasswordActivity : ToolbarActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val tag = PasswordActivity::class.java.simpleName

    // Holds the running password request so that onDestroy can drop it, and the success callback
    // cannot toast or finish after the activity is gone.
    private val disposables = CompositeDisposable()

    override fun getLayoutResId(): Int {
        return R.layout.core_activity_password
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.core_password_title)
        // Each icon toggles only the field beside it: showPasswod toggles newPassword and
        // hintPasswod toggles renewPassword; oldPassword has no toggle.
        showPasswod.setOnClickListener {
            togglePasswordVisible(newPassword, showPasswod)
        }
        hintPasswod.setOnClickListener {
            togglePasswordVisible(renewPassword, hintPasswod)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.core_password, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item!!.itemId == R.id.menu_save) {

            // Starts as the generic message and is replaced only when all three fields are filled
            // but the new entries differ; for example, new "abc1" with repeat "abc2" gives the
            // mismatch text.
            var toastString = "请检查是否输入正确"

            if (newPassword.text.toString().isNotEmpty() && oldPassword.text.toString().isNotEmpty()
                    && renewPassword.text.toString().isNotEmpty()) {

                if (newPassword.text.toString() == renewPassword.text.toString()) {
                    // Returning true consumes the tap, and no toast appears until the server
                    // answers.
                    changePassword()
                    return true
                } else {
                    toastString = "请检查两次密码是否相同"
                }
            }

            Toast.makeText(this, toastString, Toast.LENGTH_SHORT).show()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        super.onDestroy()
    }

    fun changePassword() {
        // HttpResultNullFunction maps the reply before the subscriber sees it. On success the
        // screen toasts and closes; a failure is only logged under tag, and the screen stays open.
        val disposable = LpyRetrofit.service
                .changePassword(oldPassword.text.toString(), renewPassword.text.toString())
                .map(HttpResultNullFunction<Any>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
                            finish()
                        },
                        {
                            throwable ->
                            Log.d(tag, throwable.message ?: throwable.toString())
                        }
                )

        disposables.add(disposable)
    }

    fun togglePasswordVisible(passwd: EditText, visiable: ImageView) {
        // The visible state uses a different variation, so it never equals the hidden value and the
        // next tap hides again. Any other type is switched to hidden.
        if (passwd.inputType == EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD) {
            visiable.setImageResource(R.drawable.core_ic_passwd_visiable)
            passwd.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

        } else {
            visiable.setImageResource(R.drawable.core_ic_passwd_unvisiable)
            passwd.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
        }
    }
}
