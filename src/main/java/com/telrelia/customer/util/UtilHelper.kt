/*
 * Collects app-wide helpers for starting screens, showing messages, formatting and parsing dates,
 * loading images and passing results between navigation destinations. Everything sits on one
 * stateless object, so callers supply the Context, View or Fragment each helper works on, and
 * nothing is kept between calls. The screen launchers share one pattern: build an explicit Intent,
 * add extras, optionally apply cleanAll, then start it. Date helpers create a fresh
 * SimpleDateFormat on each call instead of sharing one instance. endlessPages connects a
 * NestedScrollView's scroll events to an RxJava Observable through an EndlessScrollChangeListener.
 */
package com.telrelia.customer.util

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.telrelia.customer.R
import com.telrelia.customer.ui.MainActivity
import com.telrelia.customer.ui.check_permission.CheckPermissionActivity
import com.telrelia.customer.ui.login.LoginActivity
import com.telrelia.customer.ui.product_details.FullViewActivity
import com.telrelia.customer.ui.splash.SplashActivity
import com.telrelia.customer.ui.tutorials.TutorialsActivity
import com.telrelia.customer.ui.validate_location.ValidateLocationActivity
import com.squareup.picasso.Picasso
import io.reactivex.rxjava3.core.Observable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

object UtilHelper {

    /**
     * The market scheme is handled by an installed store app; when nothing resolves it, the
     * ActivityNotFoundException is caught and the same app page is opened as a web URL instead.
     */
    fun startGooglePlay(context: Context) = with(context) {
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telrelia.customer"))
            )
        } catch (e: ActivityNotFoundException) {
            // No store app installed, fall back to the browser
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.telrelia.customer")
                )
            )
        }
    }

    fun startAppGallery(context: Context) = with(context) {
        // When no app can handle the link, the exception is swallowed and the call does nothing.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.huawei.com/app/APP_ID"))
            )
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun setLocale(context: Context, lang: String) = with(context) {
        // Changes both the process-wide default Locale and the configuration of this context's
        // resources, so text loaded from this context afterwards uses the new language; views
        // already inflated keep their old text.
        val myLocale = Locale(lang)
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun startMainActivity(context: Context, cleanTop: Boolean) = with(context) {
        // Every launcher below follows this shape; with cleanTop true the new screen replaces the
        // whole existing task instead of stacking on it.
        val intent = Intent(this, MainActivity::class.java)
        if (cleanTop)
            intent.cleanAll()

        startActivity(intent)
    }

    fun startSplashActivity(context: Context, cleanTop: Boolean) = with(context) {
        val intent = Intent(this, SplashActivity::class.java)
        if (cleanTop)
            intent.cleanAll()

        startActivity(intent)
    }

    fun startTutorialActivity(context: Context, cleanTop: Boolean) = with(context) {
        val intent = Intent(this, TutorialsActivity::class.java)
        if (cleanTop)
            intent.cleanAll()

        startActivity(intent)
    }

    fun startPermissionActivity(context: Context, cleanTop: Boolean, cartItemsCount: Int) = with(context) {
        val intent = Intent(this, CheckPermissionActivity::class.java)
        // The cart count travels under IntentKeys.CART so the permission screen receives it
        // without querying for it again.
        intent.putExtra(IntentKeys.CART, cartItemsCount)
        if (cleanTop)
            intent.cleanAll()

        startActivity(intent)
    }

    /**
     * Declared as a Context extension rather than taking a context parameter, so it is called as
     * context.startValidateLocationActivity(...); message may be null and fromHome defaults to
     * false.
     */
    fun Context.startValidateLocationActivity(cleanTop: Boolean, message: String? = null, fromHome: Boolean = false) {
        val intent = Intent(this, ValidateLocationActivity::class.java)
        intent.putExtra(IntentKeys.MESSAGE, message)
        intent.putExtra(IntentKeys.FROMHOME, fromHome)
        if (cleanTop)
            intent.cleanAll()

        startActivity(intent)
    }

    fun startFullViewActivity(context: Context, cleanTop: Boolean, image: String? = null) = with(context) {
        val intent = Intent(this, FullViewActivity::class.java)
        intent.putExtra(IntentKeys.IMAGE, image)
        if (cleanTop)
            intent.cleanAll()

        startActivity(intent)
    }

    fun startLoginActivity(context: Context, cleanTop: Boolean) = with(context) {
        val intent = Intent(this, LoginActivity::class.java)
        if (cleanTop)
            intent.cleanAll()

        startActivity(intent)
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so both are
     * added; the started activity becomes the only one in its task, and pressing back from it
     * leaves the app.
     */
    fun Intent.cleanAll() {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    fun hideKeyboard(context: Context, view: View): Unit = with(context) {
        // Uses the view's window token, so the view must be attached to the window whose keyboard
        // should close.
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSnackBar(view: View, message: String) = with(view) {
        // An empty message shows nothing, so callers can pass an unchecked server message.
        if (!TextUtils.isEmpty(message)) {
            val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
            snackbar.setActionTextColor(-0x1)
            val snackbarView = snackbar.view
            val textView =
                snackbarView.findViewById(R.id.snackbar_text) as TextView
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_main_color))
            TextViewCompat.setTextAppearance(textView, R.style.textFontBoldStyle)

            // Casting to FrameLayout.LayoutParams assumes the snackbar's view sits in a
            // FrameLayout-style parent; gravity TOP then moves the bar to the top of the screen
            // instead of its default bottom position.
            val params = snackbarView.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            snackbarView.layoutParams = params
            snackbarView.setBackgroundResource(R.drawable.background_country)
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER

            snackbar.show()
        }
    }

    /**
     * Same styling as showSnackBar but keeps the default bottom position and uses a white
     * background, called directly on the view as view.showStorySnackBar(message).
     */
    fun View.showStorySnackBar(message: String) {
        if (!TextUtils.isEmpty(message)) {
            val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
            snackbar.setActionTextColor(-0x1)
            val snackbarView = snackbar.view
            val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_main_color))
            TextViewCompat.setTextAppearance(textView, R.style.textFontBoldStyle)

            snackbarView.setBackgroundResource(R.color.white)
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER

            snackbar.show()
        }
    }

    /**
     * Nullable receiver: calling show or gone on a null view is a no-op instead of a crash.
     */
    fun View?.show() {
        this?.visibility = View.VISIBLE
    }

    fun View?.gone() {
        this?.visibility = View.GONE
    }

    /**
     * timeStamp is in milliseconds, because Date(Long) expects them, and the text is formatted in
     * the device's default time zone with English month and day names.
     */
    fun getCompleteDate(timeStamp: Long, format: String): String {
        return try {
            val sdf = SimpleDateFormat(format, Locale.ENGLISH)
            val netDate = Date(timeStamp)
            sdf.format(netDate)
        } catch (e: Exception) {
            Timber.e(e)
            Unit.toString()
        }
    }

    fun getDate(dateString: String): Date? {
        // Parses only the yyyy-MM-dd pattern; text that cannot be parsed is logged and yields
        // null.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return try {
            formatter.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns seconds, not milliseconds, and 0 when parsing fails; for example, "1970-01-02" with
     * format "yyyy-MM-dd" in a UTC time zone parses to 86400000 ms, giving 86400.
     */
    fun getTimeStamp(date: String, formt: String): Long {
        var timestamp: Long = 0

        val simpleDateFormat =
            SimpleDateFormat(formt, Locale.ENGLISH)
        try {
            val dateMilliSeconds = simpleDateFormat.parse(date)
            timestamp = dateMilliSeconds!!.time / 1000
        } catch (e: ParseException) {
            Timber.d("invalid date ")
        }

        return timestamp
    }

    /**
     * Multiplies by the screen density and truncates toward zero: 10dp at density 2.75 gives 27.5,
     * returned as 27.
     */
    fun Context.dpToPx(valueInDp: Float): Int {
        val metrics = this.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics).toInt()
    }

    fun getCurrentDate(): String {
        // The English locale keeps the digits and separators ASCII whatever language the device
        // uses.
        val simpleDateFormat = SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.ENGLISH
        )
        return simpleDateFormat.format(Date())
    }

    fun getCurrentDateTime(): String {
        val simpleDateFormat = SimpleDateFormat(
            "dd-MM-yyyy HH:mm:ss",
            Locale.ENGLISH
        )
        return simpleDateFormat.format(Date())
    }

    @SuppressLint("HardwareIds")
    fun Context.getServiceId(): String {
        // Reads ANDROID_ID, which on Android 8 and later differs per app signing key and per user,
        // and changes after a factory reset.
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun checkHuaweiMobile(context: Context): Boolean = with(context) {
        // True only when isGmsAvailable reports false and isHmsAvailable reports true for this
        // context.
        return !HmsGmsUtil.isGmsAvailable(this) && HmsGmsUtil.isHmsAvailable(this)
    }

    fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // Throws if the view's layout params do not support margins; requestLayout makes the new
        // margins take effect on the next layout pass.
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        requestLayout()
    }

    /**
     * Only the after-change callback is wired up; the other two TextWatcher methods are left
     * empty, and the full current text is handed over as a String on every edit.
     */
    fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged.invoke(editable.toString())
            }
        })
    }

    fun shareText(context: Context, text: String?) = with(context) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        // Wrapping in createChooser makes the system show the app picker on every share instead of
        // reusing a remembered default.
        startActivity(Intent.createChooser(shareIntent, "Share with:"))
    }

    fun getCompleteAddressString(context: Context, latitude: Double?, longitude: Double?): String = with(context) {
        // Starts as the not_known string, which is returned unchanged when either coordinate is
        // null because no lookup is made then.
        var strAdd = getString(R.string.not_known)
        val geocoder = Geocoder(this, Locale.getDefault())
        var addresses: List<Address>? = null
        try {
            if (latitude != null && longitude != null)
                addresses = geocoder.getFromLocation(latitude, longitude, 1)

            if (addresses != null) {
                // Only the first of at most one returned address is used; its address lines are
                // joined with a newline after each line, including the last.
                val returnedAddress = addresses[0]
                val strReturnedAddress = StringBuilder("")

                for (i in 0..returnedAddress.maxAddressLineIndex) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                }
                strAdd = strReturnedAddress.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure during the lookup, such as geocoding being unavailable, is reported as
            // the not_support string instead of being thrown.
            strAdd = getString(R.string.not_support)
        }
        return strAdd
    }

    /**
     * Reads a value from the current back stack entry's SavedStateHandle; gives null when there is
     * no entry or no value under key.
     */
    fun <T> Fragment.getNavigationResult(key: String) =
        findNavController().currentBackStackEntry?.savedStateHandle?.get<T>(key)

    /**
     * The LiveData is tied to the current entry, so an observer sees a result as soon as the
     * destination above it sets one with setNavigationResult and is popped.
     */
    fun <T> getNavigationResultLiveData(fragment: Fragment, key: String): MutableLiveData<T>? =
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

    fun <T> setNavigationResult(fragment: Fragment, result: T, key: String): Unit = with(fragment) {
        // Writes into the previous entry, the screen underneath, so this must be called before
        // navigating back; at the root there is no previous entry and nothing is stored.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
    }

    fun load(imageView: ImageView, resUrl: String?): Unit = with(imageView) {
        // The check is case-sensitive on the URL's ending; a null URL fails the == true test and
        // falls to the else branch.
        if (resUrl?.endsWith("gif") == true) {
            // Above API 23, Glide loads the image with a 60-second timeout, a progress placeholder
            // and full disk caching; older devices use Picasso with ImageTransform.transfer()
            // instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Glide.with(context)
                    .asGif()
                    .load(resUrl)
                    .timeout(60 * 1000)
                    .placeholder(R.drawable.progress_animation)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.ic_default_image)
                    .into(this)
            } else {
                Picasso.get()
                    .load(resUrl)
                    .transform(ImageTransform.transfer())
                    .error(R.drawable.ic_default_image)
                    .placeholder(R.drawable.ic_default_image)
                    .into(this)
            }
        } else {
            resUrl?.let {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    Glide.with(context)
                        .load(resUrl)
                        .timeout(60 * 1000)
                        .placeholder(R.drawable.progress_animation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.ic_default_image)
                        .into(this)
                } else {
                    Picasso.get()
                        .load(resUrl)
                        .transform(ImageTransform.transfer())
                        .error(R.drawable.ic_default_image)
                        .placeholder(R.drawable.ic_default_image)
                        .into(this)
                }
            }
            // Only a null URL gets the default image here; an unloadable URL gets it through the
            // loaders' error drawable.
            if (resUrl == null)
                this.setImageResource(R.drawable.ic_default_image)

        }
    }

    fun setSpinnerAdapter(context: Context, spinner: Spinner, list: ArrayList<String>, layId: Int) = with(context) {
        //Creating the ArrayAdapter instance having the given list
        val arrayAdapter = ArrayAdapter(applicationContext, layId, list)
        // The same layout serves both the closed spinner and its dropdown rows.
        arrayAdapter.setDropDownViewResource(layId)
        //Setting the ArrayAdapter data on the Spinner
        spinner.adapter = arrayAdapter
    }

    fun NestedScrollView.endlessPages(
        pageLimit: Int,
        recyclerView: RecyclerView,
        addedListenerCallback: ((EndlessNestedScrollViewListener) -> Unit)? = null
    ): Observable<Pair<EndlessNestedScrollViewListener, Int>> =
        Observable.create { e ->
            val gridLayoutManager: GridLayoutManager =
                recyclerView.layoutManager as GridLayoutManager
            val listener =
                EndlessScrollChangeListener(e, this, recyclerView, gridLayoutManager, pageLimit)
            this.setOnScrollChangeListener(listener)
            // Hands the listener to the caller so it can keep a reference to it, since the
            // listener is otherwise reachable only through the emitted pairs.
            if (addedListenerCallback != null) {
                addedListenerCallback(listener)
            }
        }

}
