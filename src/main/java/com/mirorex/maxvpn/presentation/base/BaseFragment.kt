/*
 * Base for data-bound fragments. onCreateView inflates layoutId() into mDataBinding without
 * attaching it. onViewCreated then ties the binding to the view lifecycle, calls initView and
 * subscribeData, and forwards each NavigatorAction from mViewModel.navigator to navigate. The
 * dialog helpers reach the host only when it is a BaseActivity and do nothing otherwise.
 */
package com.mirorex.maxvpn.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.local.MultipleLanguageHelper
import javax.inject.Inject

/**
 * Inflates layoutId() with data binding, then runs initView and subscribeData once the view
 * exists. Dialogs go through the hosting BaseActivity.
 */
abstract class BaseFragment<Binding : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    @Inject
    lateinit var multipleLanguageHelper: MultipleLanguageHelper

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: Binding

    abstract val mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView()

    abstract fun subscribeData()

    abstract fun navigate(action: NavigatorAction)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        mDataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner instead of the fragment stops LiveData updates in the
        // layout once the view is destroyed, even while the fragment instance lives on.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        initView()
        subscribeData()
        // Registered last, so navigate runs only after initView and subscribeData have prepared
        // the view and its observers.
        mViewModel.navigator.observe(viewLifecycleOwner) { navigate(it) }
    }

    /**
     * Null when the fragment is detached or its activity is not a BaseActivity, which turns each
     * helper below into a no-op.
     */
    private val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    fun showAlertDialog(message: String) {
        baseActivity?.showAlertDialog(message)
    }

    open fun hideAlertDialog() {
        baseActivity?.hideAlertDialog()
    }

    fun showConfirmDialog(
        title: String,
        message: String,
        positiveText: String,
        confirmListener: MaterialDialog.SingleButtonCallback,
        negativeText: String,
        cancelListener: MaterialDialog.SingleButtonCallback
    ) {
        baseActivity?.showConfirmDialog(
            title, message, positiveText, confirmListener, negativeText, cancelListener
        )
    }

    /**
     * Unlike the overload above, this one forwards cancelable. Its positiveText default calls
     * getString, which needs the fragment attached to a context.
     */
    fun showConfirmDialog(
        title: String,
        message: String,
        positiveText: String = getString(R.string.action_ok),
        positiveCallback: MaterialDialog.SingleButtonCallback,
        negativeText: String,
        negativeCallback: MaterialDialog.SingleButtonCallback,
        cancelable: Boolean
    ) {
        baseActivity?.showConfirmDialog(
            title, message, positiveText, positiveCallback, negativeText, negativeCallback, cancelable
        )
    }
}
