/*
 * Extension helpers for Android views, fragments, list item holders, refresh layouts and text
 * views, covering visibility, bitmap capture, throttled clicks, image loading, touch area
 * expansion, grayscale rendering, bold text and clipboard copying. Click throttling works in two
 * ways: clickNoRepeat compares against the one global lastClickTime, while the setOnclickListener
 * overloads rely on Rx throttleFirst per view. Every clipboard helper ends by calling showToast,
 * which shows the message right away on the main thread and posts it otherwise. toBitmap relies on
 * createBitmapSafely to retry allocation once after an out-of-memory error.
 */
package com.galvevo.erp.common.ext.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import com.galvevo.core.Cxt
import com.galvevo.core.image.ImageLoaderUtils
import com.galvevo.core.tools.CommonTools
import com.galvevo.core.tools.HandlerTools
import com.galvevo.core.tools.StringUtils
import com.galvevo.core.widegt.CustomToast
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding.view.RxView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.concurrent.TimeUnit

import rx.android.schedulers.AndroidSchedulers

/**
 * Shared by every view that uses clickNoRepeat, so an accepted click on one view also blocks
 * clicks on any other such view inside the interval; 0 means no click has been accepted yet.
 */
var lastClickTime = 0L
/**
 * 可见
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * 暂时不可见
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * 是否展示
 */
fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

/**
 * 不可见，且不占位置
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * 转换view为位图
 */
@Deprecated("use View.drawToBitmap()")
fun View.toBitmap(
    scale: Float = 1.0f,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap? {
    // An ImageView already holding a BitmapDrawable returns that same bitmap, so scale, config and
    // the white background do not apply to it.
    if (this is ImageView && drawable is BitmapDrawable) {
        return (drawable as BitmapDrawable).bitmap
    }
    // Removes focus from the view before drawing, and the view stays unfocused after the call
    // returns.
    clearFocus()
    // The target size is the view size times scale, e.g. a 200x100 view at scale 0.5 gives a
    // 100x50 bitmap; retryCount 1 allows one retry after an out-of-memory error.
    var bitmap = createBitmapSafely(
        (width * scale).toInt(),
        (height * scale).toInt(), config, 1
    )
    if (bitmap != null) {
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        canvas.save()
        // Filling white first makes transparent areas of the view come out white, and scaling the
        // canvas lets the full-size draw fit the smaller or larger bitmap.
        canvas.drawColor(Color.WHITE)
        canvas.scale(scale, scale)
        draw(canvas)
        canvas.restore()
        canvas.setBitmap(null)
    }
    return bitmap
}

/**
 * Each OutOfMemoryError requests a GC and recurses with one fewer retry, so retryCount n means at
 * most n+1 attempts, and null is returned once they run out.
 */
fun createBitmapSafely(width: Int, height: Int, config: Bitmap.Config, retryCount: Int): Bitmap? {
    try {
        return Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        if (retryCount > 0) {
            System.gc()
            return createBitmapSafely(width, height, config, retryCount - 1)
        }
        return null
    }
}

/**
 * 防止重复点击，默认0.5秒内仅可点击一次
 * @param interval 时间间隔，默认500毫秒
 * @param action 执行事件
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    // Replaces any click listener already set on the view.
    setOnClickListener { view ->
        val currentClickTime = System.currentTimeMillis()
        //两次点击小于间隔时间
        if (lastClickTime != 0L && currentClickTime - lastClickTime < interval) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return@setOnClickListener
        }
        lastClickTime = currentClickTime
        action.invoke(view) //不是快速点击，执行方法
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/**
 * any ?.let{} .otherwise{}一个语句包括null和non-null的实现
 */
inline fun <T: Any> T?.notNull(notNullAction: T.() -> Unit?, nullAction1: () -> Unit?) {
    // Runs the non-null branch with the value as receiver and the other branch otherwise; both
    // lambdas' results are discarded.
    if (this != null) {
        this.notNullAction()
    } else {
        nullAction1()
    }
}

/**
 * Throttles to the first click in each one-second window; returns the same view, or null for a
 * null receiver, so calls can be chained.
 */
fun View?.setOnclickListener(call: () -> Unit): View? {
    return this?.apply {
        RxView.clicks(this)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                call.invoke()
            }
    }
}

/**
 * Same as the one-second overload, with the window length given in seconds.
 */
fun View?.setOnclickListener(second: Int, call: () -> Unit): View? {
    return this?.apply {
        RxView.clicks(this)
            .throttleFirst(second.toLong(), TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                call.invoke()
            }
    }
}

/**
 * 加载图片
 * @param url String
 */
fun ImageView?.loadImage(
    url: String?
) {
    // When the view or the url is null nothing is loaded, and the view keeps whatever image it
    // already shows.
    this?.apply {
        url?.let {
            ImageLoaderUtils.loadImage(it, this)
        }
    }
}
/**
 * 加载图片，默认显示
 */
fun ImageView?.loadImageDefault(
    url: String?
) {
    this?.apply {
        url?.let {
            ImageLoaderUtils.loadImageDefault(it, this)
        }
    }
}
/**
 * 加载图片，默认显示
 */
fun ImageView?.loadImageDefault(
    url: String?, defaultId: Int
) {
    // defaultId is passed straight to the loader together with the url and view.
    this?.apply {
        url?.let {
            ImageLoaderUtils.loadImageDefault(it, this, defaultId)
        }
    }
}

/**
 * isChecked picks checkedRes, otherwise checkedSrc; because the defaulted isChecked comes first,
 * callers must pass the later arguments by name to rely on that default.
 */
fun View.setBackgroundResourceExt(
    isChecked: Boolean = false,
    checkedRes: Int,
    checkedSrc: Int
) {
    if (isChecked) {
        setBackgroundResource(checkedRes)
    } else {
        setBackgroundResource(checkedSrc)
    }
}

fun Fragment.setVisibles(views: Array<View>, visible: Boolean) {
    views.forEach {
        // false means GONE, so hidden views give up their layout space.
        it.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

//设置view的触摸区域扩大
fun View.setExpandTouchArea(size: Int = 15) {
    // Requires the view to already sit inside a parent View, otherwise this cast throws.
    val parentView = parent as View
    // Posting waits until the parent has laid out, so getHitRect returns real bounds in parent
    // coordinates; with size 15 a 40x40 view gets a 70x70 touch target.
    parentView.post {
        val rect = Rect()
        this.getHitRect(rect)
        rect.top -= size
        rect.bottom += size
        rect.left -= size
        rect.right += size
        // A parent holds only one TouchDelegate, so expanding two children of the same parent
        // leaves only the last one enlarged.
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

fun RefreshLayout.setMyRefreshListener(
    duration: Int = 0,
    listener: (RefreshLayout) -> Unit
): RefreshLayout {
    // The indicators close as soon as the listener returns, after a delay of duration
    // milliseconds, even if the listener started work that is still running.
    this.setOnRefreshListener {
        listener.invoke(it)
        it.finishLoadMore(duration)
        it.finishRefresh(duration)
    }
    return this
}

fun RefreshLayout.setMyLoadMoreListener(
    duration: Int = 0,
    listener: (RefreshLayout) -> Unit
): RefreshLayout {
    this.setOnLoadMoreListener {
        listener.invoke(it)
        // A load-more closes any refresh at once, while load-more itself closes after duration
        // milliseconds.
        it.finishRefresh()
        it.finishLoadMore(duration)
    }
    return this
}
fun View.setViewGray(){
    val paint = Paint()
    val cm = ColorMatrix()
    // Saturation 0 maps every color to its gray level.
    cm.setSaturation(0f)
    paint.colorFilter = ColorMatrixColorFilter(cm)
    // The hardware layer applies the paint's color filter when the view and all its children are
    // composited.
    this.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}
fun Activity.setActivityViewGray(){
    val paint = Paint()
    val cm = ColorMatrix()
    cm.setSaturation(0f)
    paint.colorFilter = ColorMatrixColorFilter(cm)
    // Applied on the decor view, it turns the whole window gray.
    this.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}
fun TextView.addCenterStrikethrough() {
//painFlags=16（STRIKE_THRU_TEXT_FLAG），只有中划线
    this.paint.isAntiAlias = true //抗锯齿
    this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
}

fun BaseViewHolder?.setGone(
    @IdRes viewId: Int
) {
    // Each holder helper here does nothing when the holder is null.
    this?.getView<View>(viewId)?.apply {
        visibility = View.GONE
    }
}

fun BaseViewHolder?.setVisible(
    @IdRes viewId: Int
) {
    this?.getView<View>(viewId)?.apply {
        visibility = View.VISIBLE
    }
}
fun BaseViewHolder?.setVisibleOrGone(
    @IdRes viewId: Int,
    visible: Boolean
) {
    this?.getView<View>(viewId)?.apply {
        this.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
fun BaseViewHolder?.setVisibleOrInvisible(
    @IdRes viewId: Int,
    visible: Boolean
) {
    this?.getView<View>(viewId)?.apply {
        this.visibility = if(visible) View.VISIBLE else View.INVISIBLE
    }
}

fun TextView?.setTextBold(
    isBold: Boolean
) : TextView?{
    this?.apply {
        // defaultFromStyle returns the default font family in the chosen style, so any custom
        // typeface set before is replaced.
        typeface = Typeface.defaultFromStyle(
            if (isBold){
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }
        )
    }
    return this
}

fun TextView?.copyToClipboard() {
    this?.apply {
        // Copies the current text as plain text labelled "text", then confirms with a toast.
        val clipboard = Cxt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text.toString())
        clipboard.setPrimaryClip(clip)
        showToast(Cxt.get(),"复制成功")
    }
}

fun TextView?.longClickCopyToClipboard() {
    this?.apply {
        setOnLongClickListener {
            val clipboard = Cxt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", text.toString())
            clipboard.setPrimaryClip(clip)
            showToast(Cxt.get(),"复制成功")
            // Returning false leaves the long press unconsumed, so other long-press handling can
            // still run.
            false
        }
    }
}
fun TextView?.longClickCopyToClipboard(removeStr: String) {
    this?.apply {
        setOnLongClickListener {
            val clipboard = Cxt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val newText = text.toString()
            // Removes only the first, case-sensitive match, e.g. "No: 123" with removeStr "No: "
            // copies "123".
            val clip = ClipData.newPlainText("text", newText.replaceFirst(removeStr, "",false))
            clipboard.setPrimaryClip(clip)
            showToast(Cxt.get(),"复制成功")
            false
        }
    }
}

fun View?.longClickCopyToClipboard(textView: TextView?) {
    this?.apply {
        setOnLongClickListener {
            val clipboard = Cxt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A null view or null text copies an empty string, and the toast still shows.
            val clip = ClipData.newPlainText("text", textView?.text?.toString() ?: "")
            clipboard.setPrimaryClip(clip)
            showToast(Cxt.get(),"复制成功")
            false
        }
    }
}
fun View?.longClickCopyToClipboard(textStr: String,filterStr:String = "") {
    this?.apply {
        setOnLongClickListener {
            // Copies only when textStr is non-empty and differs from filterStr, so a placeholder
            // such as "--" passed as filterStr is never copied.
            if(!TextUtils.isEmpty(textStr)) {
                if(textStr != filterStr) {
                    val clipboard = Cxt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("text", textStr)
                    clipboard.setPrimaryClip(clip)
                    showToast(Cxt.get(),"复制成功")
                }
            }
            false
        }
    }
}

fun TextView?.clickCopyToClipboard() {
    this?.apply {
        // Uses a plain click, replacing any existing click listener, and reports the click for
        // tracking.
        setOnClickListener {
            val clipboard = Cxt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", text.toString())
            clipboard.setPrimaryClip(clip)
            showToast(Cxt.get(),"复制成功")
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }
}

fun showToast(
    context: Context?,
    msg: String?
) {
    // Empty or null messages show nothing.
    if (StringUtils.isEmpty(msg)) return
    val runnable = Runnable {
        CustomToast.Build(context?.applicationContext)
            .setContent(msg)
            .setDuration(Toast.LENGTH_SHORT)
            .build().show()
    }
    // Runs the toast at once on the main thread; any other thread hands it to
    // HandlerTools.getInstance() instead.
    if (CommonTools.isMainThread) {
        runnable.run()
    } else {
        HandlerTools.getInstance().post(runnable)
    }
}
