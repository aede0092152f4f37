/*
 * Shows a list of ReportGrpModel rows in a RecyclerView, one row per model in the list given to
 * the constructor. Each row is inflated from ReportItemBinding into a ReportViewHolder, whose bind
 * sets the icon, a title chosen by the model type and the count. For type 1 the icon comes from
 * the installed app's package; other types use a fixed web icon.
 */
package kr.co.pridera.block.ui.report;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import databinding.ReportItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kr.co.pridera.block.MainApplication;
import kr.co.pridera.block.R;
import kr.co.pridera.block.model.ReportGrpModel;

import logging.Logger;

public final class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so changes to the caller's list show up once the adapter is
     * notified.
     */
    private ArrayList<ReportGrpModel> reportModels;

    public ReportAdapter(ArrayList<ReportGrpModel> reportModels) {
        Intrinsics.checkNotNullParameter(reportModels, "reportModels");
        this.reportModels = reportModels;
    }

    @Override
    public int getItemCount() {
        return reportModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A holder of any other type is left unbound.
        if (holder instanceof ReportViewHolder) {
            ReportGrpModel reportModel = this.reportModels.get(position);
            Intrinsics.checkNotNullExpressionValue(reportModel, "reportModels[position]");
            ((ReportViewHolder) holder).bind(reportModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ReportItemBinding binding = ReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ReportViewHolder(binding);
    }

    public static final class ReportViewHolder extends RecyclerView.ViewHolder {
        private final ReportItemBinding binding;

        public ReportViewHolder(ReportItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }

        private final void loadIcon(ReportGrpModel reportModel) {
            try {
                if (reportModel.getType() == 1) {
                    PackageManager pm = MainApplication.Companion.getInstance().getPackageManager();
                    String packageName = reportModel.getPackageName();
                    // A null package name throws here; the general catch below logs it, and the
                    // icon keeps whatever image it had before.
                    Intrinsics.checkNotNull(packageName);
                    Drawable icon = pm.getApplicationIcon(
                            packageName
                    );

                    Intrinsics.checkNotNullExpressionValue(icon, "MainApplication.Applicat\u2026                        )");
                    Glide.with(this.binding.icon.getContext())
                            .load(icon)
                            .into(this.binding.icon);
                } else {
                    Glide.with(this.binding.icon.getContext())
                            .load(R.mipmap.ic_web)
                            .into(this.binding.icon);
                }
            } catch (PackageManager.NameNotFoundException e) {
                this.binding.icon.setImageResource(R.drawable.no_icon);
            } catch (Exception e) {
                Logger.log(Logger.Companion.tag(this), e);
            }
        }

        public final void bind(ReportGrpModel reportModel) {
            Intrinsics.checkNotNullParameter(reportModel, "reportModel");
            this.loadIcon(reportModel);
            // Type 1 rows are labelled with the title, and every other type with the URL.
            if (reportModel.getType() == 1) {
                this.binding.title.setText(reportModel.getTitle());
            } else {
                this.binding.title.setText(reportModel.getUrl());
            }
            // Converted to a String because setText with an int would be read as a resource id.
            this.binding.count.setText(String.valueOf(reportModel.getCount()));
        }
    }
}
