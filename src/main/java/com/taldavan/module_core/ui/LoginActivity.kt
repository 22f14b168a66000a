/*
 * Shows a login form, asks for runtime permissions when created, and on a tap of the login button
 * sends the username, an MD5 of the password and a hashed device number to the login service.
 * HttpResultFunction turns the response into a User. On the io thread, saveUserSession then puts
 * the encrypted llId and token in app preferences, gives the plain token to RetrofitHelp and
 * inserts the user into the local database. Success opens MainActivity and finishes this screen,
 * while failure is toasted and logged. Subscriptions go into one CompositeDisposable that
 * onDestroy clears.
 */
package com.taldavan.module_core.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.appcompat.app.AppCompatActivity
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.taldavan.base.dao.CourtDatabase
import com.taldavan.base.entity.User
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.RetrofitHelp
import com.taldavan.module_core.MainActivity
import com.taldavan.module_core.R
import com.taldavan.module_core.api.LpyRetrofit
import com.taldavan.module_core.tool.BlackBoxs
import com.taldavan.module_core.tool.Utils
import com.taldavan.serviceapp.util.Md5
import com.yanzhenjie.permission.AndPermission

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Date

class LoginActivity : AppCompatActivity(), View.OnClickListener{

    companion object {
        /**
         * Because it lives in the companion object, every LoginActivity instance shares this one
         * container; clear() in onDestroy disposes pending logins but leaves it open for later
         * adds.
         */
        private val disposables = CompositeDisposable()
        fun start(context: Context) {
            val starter = Intent(context, LoginActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * No result callback is attached, so login goes ahead whether or not these are granted;
     * READ_PHONE_STATE is not in this list, and getDeviceNumber reads the IMEI only when that
     * permission is already held.
     */
    fun askPermissions(){
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION).start()
    }

    /**
     * Runs from doOnNext in login, after subscribeOn(io), so the preference write and the database
     * insert happen off the main thread and before the success callback runs.
     */
    fun saveUserSession(user: User) {
        val blackBox = BlackBoxs

        val llid = blackBox.encrypt(this,user.llId)
        val tokenTmp = blackBox.encrypt(this,user.token)

        val preferences = Utils.getAppPreferences(this)
        val editor = preferences.edit()
        editor.putString("llid", llid)
        editor.putString("token", tokenTmp)
        editor.putLong("userid", user.id)
        editor.putInt("type", user.userType)

        // The networking helper gets the unencrypted token, while preferences and the database
        // only ever hold the BlackBoxs-encrypted form.
        RetrofitHelp.setToken(user.token)

        editor.apply()

        //存入到sqliteDb
        user.llId = llid
        // The passed User is changed in place, so the database row stores the same encrypted llId
        // and token that went into preferences, plus the current time as loginAt.
        user.token = tokenTmp
        user.loginAt = Date()
        CourtDatabase.getDatabase(this).userDao().insert(user)
    }

    fun login() {
        val userNameTv: EditText = findViewById(R.id.username)
        val passwordTv: EditText = findViewById(R.id.password)
        val username = userNameTv.text.toString()
        val password = Md5.crypt(passwordTv.text.toString())
        val deviceId = getDeviceNumber()

        if (username.isEmpty() || passwordTv.text.isEmpty()) {
            Toast.makeText(this, "用户名或密码不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        // The service emits the login response, HttpResultFunction turns it into a User or an
        // error, and the session is stored before observeOn hands the result to the main thread,
        // where toasts and activity starts are allowed.
        disposables.add(LpyRetrofit.service
                .login(username,password,deviceId)
                .map(HttpResultFunction())
                .doOnNext(Consumer<User> { saveUserSession(it) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<User>{
                    Toast.makeText(this, "登录成功",
                            Toast.LENGTH_SHORT).show()

                    val intent = Intent(this,MainActivity::class.java)
                    startActivity(intent)
                    // Finishing removes the login screen from the back stack, so pressing back in
                    // MainActivity does not return here.
                    finish()
                }, Consumer<Throwable> { tr ->
                    Toast.makeText(this, tr.message,
                            Toast.LENGTH_SHORT).show()

                    // Log.d needs a non-null message, so toString() is used when the throwable has
                    // none.
                    Log.d("error",tr.message ?: tr.toString())
                }))
    }

    /**
     * The IMEI (getImei from API 26, getDeviceId below) is joined with ANDROID_ID, and the MD5 of
     * the joined text is sent instead of the raw identifiers.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceNumber(): String {
        var imei: String? = ""
        var androidId: String? = ""

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager.imei
            } else {
                telephonyManager.deviceId
            }
        }

        val cr = contentResolver
        if (cr != null) {
            androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID)
        }

        val sb = StringBuilder()
        if (imei != null)
            sb.append(imei)
        if (androidId != null)
            sb.append(androidId)

        return Md5.crypt(imei + androidId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login -> {
                login()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_activity_login)

        // Runs on every creation, including re-creation after a configuration change.
        askPermissions()

        findViewById<Button>(R.id.login).setOnClickListener(this)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

}
