/*
 * Manages a list of blocked web addresses through WebBlockViewModel. The user types or pastes a
 * URL, which is checked against Patterns.WEB_URL, and its host is added unless the current list
 * already has it. Tapping a row asks the view model to delete it. onCreate asks for the stored
 * list and then observes the view model's blocks state. Every Loaded, InsertLoaded or Deleted
 * state rebuilds the adapter, and inserts and deletes also show a snackbar and set RESULT_OK. The
 * binding is only usable between onCreate and onDestroy.
 */
package kr.co.pridera.block.ui.web

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import app.databinding.WebListBinding
import androidx.recyclerview.widget.DividerItemDecoration
import event.WebBlockStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kr.co.pridera.block.R
import kr.co.pridera.block.model.AppBlockModel
import kr.co.pridera.block.ui.OnItemClickListener
import kr.co.pridera.block.ui.app.AppBlockAdapter
import kr.co.pridera.block.ui.viewmodel.WebBlockViewModel
import kr.co.pridera.block.widget.WrapContentLinearLayoutManager
import logging.Logger
import util.ClipboardHelper
import app.result.DataState
import app.result.DateUtils

class WebListActivity : WebBaseActivity() {

    /**
     * viewModels() scopes the view model to this activity, so it keeps its state across
     * configuration changes.
     */
    private val viewModel by viewModels<WebBlockViewModel>()

    private var _binding: WebListBinding? = null
    /**
     * Throws if read before inflation in onCreate or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!

    lateinit var adRequest: AdRequest

    /**
     * Shows or clears the error on the query field after every edit, but only when the watched
     * view is edt_query.
     */
    inner class UrlTextWatcher(private val view: View) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.edt_query -> {
                    // Empty text counts as valid, so clearing the field removes the error. For
                    // example, "abc" fails WEB_URL and shows the message, while "" disables the
                    // error.
                    if (charSequence.toString().isNotEmpty() && !Patterns.WEB_URL.matcher(charSequence.toString()).matches()) {
                        binding.queryLayout.error = getString(R.string.msg_query_error)
                        binding.queryEdit.requestFocus()
                    } else {
                        binding.queryLayout.isErrorEnabled = false
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = WebListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.setStateEvent(WebBlockStateEvent.LoadData)
        initViews()
        loadAd()
        observeState()
    }

    override fun onResume() {
        // The clipboard check is posted to the main dispatcher, so it runs after the current
        // main-thread work instead of inline.
        checkUrlText()
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references after destruction; any later use of binding throws.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This is the toolbar's up arrow, enabled in initViews, and it simply closes the
            // screen.
            android.R.id.home -> {
                finish()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    // Fills the empty query field with a URL from the clipboard, if there is one
    private fun checkUrlText() {
        // Runs on Main because it reads and writes views. The job is not tied to this activity's
        // lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            if (binding.queryEdit.text.isNullOrEmpty()) {
                val clip = ClipboardHelper.getClipText()
                // A clip is taken only when it is a full WEB_URL match. It is then cleared so the
                // next resume does not paste it again.
                if (!clip.isNullOrEmpty() && Patterns.WEB_URL.matcher(clip).matches()) {
                    binding.queryEdit.setText(clip)
                    ClipboardHelper.clearClip()
                }
            }
        }
    }

    private fun initViews() {
        binding.toolbar.title = getString(R.string.btn_add_web)
        binding.toolbar.setTitleTextColor(
            ContextCompat.getColor(
                this, R.color.colorWhite
            )
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.queryEdit.setText("")
        // Consumes the keyboard's Done action without doing anything else. Returning false for
        // other actions leaves them to the default handling.
        binding.queryEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    true
                }

                else -> {
                    false
                }
            }
        }
        binding.queryEdit.addTextChangedListener(UrlTextWatcher(binding.queryEdit))

        // 1 is DividerItemDecoration.VERTICAL, which draws a line between rows of the vertical
        // list.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this, 1
            )
        )
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)

        binding.applyButton.setOnClickListener {
            val url = binding.queryEdit.text.toString()
            // Text that fails the pattern is ignored here; the watcher has already shown the error
            // for it.
            if (Patterns.WEB_URL.matcher(url).matches()) {
                // No adapter yet while the list has not loaded, so nothing is compared then.
                val adapter = binding.recyclerView.adapter as AppBlockAdapter?
                // Compares the typed text's host with each stored url; a match shows a toast and
                // inserts nothing.
                val host = DateUtils.instance.extractHost(url)
                // The check is exact string equality against each stored item's url field, so any
                // difference in spelling or case lets a second entry through.
                val matched = adapter?.items?.firstOrNull { it.url == host }
                if (matched != null) {
                    Toast.makeText(this, getString(R.string.toast_save_error), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                // Passes the host rather than the full typed text.
                viewModel.setStateEvent(WebBlockStateEvent.InsertBlock(host))
            }
        }
    }

    private fun loadAd() {
        binding.adView.loadAd(adRequest)
    }

    private fun observeState() {
        // Every emitted state that carries data replaces the whole adapter through bindAdapter,
        // not just the changed row.
        viewModel.blocks.observe(this@WebListActivity) { state ->
            when (state) {
                is DataState.Loaded -> {
                    bindAdapter(state.data)
                }

                is DataState.InsertLoaded -> {
                    binding.queryEdit.setText("")
                    Snackbar.make(
                        binding.appBar, getString(R.string.snack_saved), Snackbar.LENGTH_SHORT
                    ).show()
                    bindAdapter(state.data)
                    // RESULT_OK tells the calling screen that the stored list changed.
                    setResult(RESULT_OK)
                }

                is DataState.Deleted -> {
                    Snackbar.make(
                        binding.appBar, getString(R.string.snack_deleted), Snackbar.LENGTH_SHORT
                    ).show()
                    bindAdapter(state.data)
                    setResult(RESULT_OK)
                }

                is DataState.Initial, DataState.Empty -> {}
                is DataState.Error -> {
                    // Errors are only logged; the user sees no message.
                    Logger.log(Logger.getInstance(this), state.exception)
                }
            }
        }
    }

    private fun bindAdapter(list: List<AppBlockModel>) {
        // A new adapter is built on every update from a fresh ArrayList copy of the data. Each
        // row's click sends a delete for that item right away, with no confirmation.
        val adapter = AppBlockAdapter(ArrayList(list), object : OnItemClickListener<AppBlockModel> {
            override fun onItemClick(appBlockModel: AppBlockModel) {
                viewModel.setStateEvent(
                    WebBlockStateEvent.DeleteBlock(appBlockModel)
                )
            }
        })
        binding.recyclerView.adapter = adapter
    }
}
