/*
 * Shows installed apps with one checkbox each and filters them by title. Two lists share the same
 * model objects: appBlockModels is what is shown and changes with each filter, while
 * unfilteredList keeps every model. A checkbox writes straight into its model and into every model
 * of the same package, and getCheckedModels reads the checks back from the shown list.
 */
package kr.co.pridera.block.ui.app

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppListUnitBinding
import logging.Logger
import com.bumptech.glide.Glide
import java.util.Locale
import kr.co.pridera.block.MainApplication
import kr.co.pridera.block.R
import kr.co.pridera.block.model.AppBlockModel

class AppListAdapter(appBlockModel: ArrayList<AppBlockModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    // 전체 데이터
    private val unfilteredList: ArrayList<AppBlockModel>
    /**
     * Starts as the very list passed in, not a copy, so the caller's list and the shown one are
     * the same object until a filter replaces it.
     */
    var appBlockModels: ArrayList<AppBlockModel>

    init {
        this.appBlockModels = appBlockModel
        unfilteredList = ArrayList<AppBlockModel>()
        // Copies only references: both lists hold the same model objects, so a check made through
        // one is seen through the other.
        unfilteredList.addAll(this.appBlockModels)
    }

    override fun getItemCount(): Int {
        return appBlockModels.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the filter's worker thread and only reads unfilteredList. Example: the query
             * "MA" lowercases to "ma" and keeps the titles "Maps" and "Gmail" but drops "Chrome".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val searchString = charSequence.toString()
                val filteredList = FilterResults()

                // An empty query restores every model.
                if (searchString.isEmpty()) {
                    // The shown list then becomes unfilteredList itself rather than a copy.
                    filteredList.values = unfilteredList
                } else {
                    // Locale.ROOT keeps case folding the same on every device locale, such as
                    // Turkish dotted and dotless i.
                    filteredList.values =
                        unfilteredList.filter { n: AppBlockModel ->
                            n.title.lowercase(Locale.ROOT)
                                .contains(searchString.lowercase(Locale.ROOT))
                        }
                }

                return filteredList
            }

            override fun publishResults(charSequence: CharSequence, results: FilterResults) {
                // This replaces the shown list only. unfilteredList keeps all models, so clearing
                // the query brings them back.
                appBlockModels = results.values as ArrayList<AppBlockModel>
                // Refreshes the whole list, since the filtered set can change at any position.
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AppBlockViewHolder) {
            val appBlockModel = appBlockModels[position]
            // The full list goes to the holder so that a checkbox change also reaches models the
            // filter hides.
            holder.bind(appBlockModel, unfilteredList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attach false, because RecyclerView adds the row to the parent itself.
        val itemBinding: AppListUnitBinding = AppListUnitBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return AppBlockViewHolder(itemBinding)
    }

    class AppBlockViewHolder(itemBinding: AppListUnitBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val binding = itemBinding

        /**
         * Runs on every bind: the icon comes from the application's package manager, and Glide
         * loads that Drawable into the row's image.
         */
        private fun loadAppIcon(appBlockModel: AppBlockModel) {
            try {
                val packageManager = MainApplication.instance.packageManager

                val drawable: Drawable = packageManager.getApplicationIcon(appBlockModel.packageName)
                Glide.with(binding.mainImage.context).load(drawable).into(binding.mainImage)
            } catch (e: PackageManager.NameNotFoundException) {
                // A package that is not installed gets the placeholder icon. Other errors are only
                // logged and leave the image as it was.
                binding.mainImage.setImageResource(R.drawable.baseline_destruction_24px)
            } catch (e: Exception) {
                Logger.logError(Logger.tag(this), e)
            }
        }

        //TODO AppBlockModel 리스트를 관리하는 리스트와 AppBlockModel 리스트를 관리하는 RecycleView의 데이터가 싱크가 맞지 않으면 좋지 않으니 수정 필요, 가장 바람직한 방법은 adapter에서 관리
        fun bind(appBlockModel: AppBlockModel, unFilteredlist: ArrayList<AppBlockModel>) {
            // bind sets every listener afresh, because a recycled holder still carries the
            // listeners of its previous model.
            loadAppIcon(appBlockModel)

            binding.titleText.text = appBlockModel.title

            // 사용자가 텍스트를 누를 때에도 체크박스가 변경되도록 하기 위한 수동 설정
            binding.contentLayout.setOnClickListener { v ->
                binding.chkChoice
                    .isChecked = !binding.chkChoice.isChecked
            }
            // Each tap flips the checkbox, which fires the change listener set below, so row,
            // title and icon taps all update the models the same way.
            binding.titleText.setOnClickListener { v ->
                binding.chkChoice
                    .isChecked = !binding.chkChoice.isChecked
            }
            binding.mainImage.setOnClickListener { v -> binding.chkChoice.isChecked = !binding.chkChoice.isChecked }


            // The listener is removed before isChecked is set. Otherwise a recycled holder's old
            // listener would write this value into the model it was last bound to.
            binding.chkChoice.setOnCheckedChangeListener(null)
            binding.chkChoice.isChecked = appBlockModel.isChecked

            // Captures this bind's model. Example: with two models for package com.a, checking one
            // sets isChecked true on both in unfilteredList, whether or not both are shown.
            binding.chkChoice.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                val packageName = appBlockModel.packageName
                //선택된 값을 모든 리스트에 적용
                appBlockModel.isChecked = isChecked
                // Every model with the same packageName takes the new state, so duplicate entries
                // for one app stay in step.
                val findAll =
                    unFilteredlist
                        .filter { m: AppBlockModel -> m.packageName == packageName }

                findAll.forEach {
                    it.isChecked = isChecked
                }
            }
        }
    }

    /**
     * Only the currently shown models are read, so while a filter is active, checked models hidden
     * by it are left out.
     */
    fun getCheckedModels(): ArrayList<AppBlockModel> {
        // Returns a new list that holds the same model objects, so changing one of them changes
        // the adapter's model too.
        return ArrayList(appBlockModels
            .filter { m: AppBlockModel -> m.isChecked })
    }
}
