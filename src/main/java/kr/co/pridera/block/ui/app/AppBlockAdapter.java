/*
 * Shows a list of AppBlockModel entries in a RecyclerView, one AppBlockListUnitBinding row per
 * entry. onCreateViewHolder inflates a row and wraps it in AppBlockViewHolder, and
 * onBindViewHolder passes the entry at that position, with the adapter's one click listener, to
 * bind. bind loads the icon, sets the title text and shows a delete button only when a listener
 * exists; tapping the button hands that row's model to the listener. The list is kept as given, so
 * getItems returns the same instance the rows are drawn from.
 */
package kr.co.pridera.block.ui.app;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.databinding.AppBlockListUnitBinding;

import java.util.ArrayList;

import kr.co.pridera.block.MainApplication;
import kr.co.pridera.block.R;
import kr.co.pridera.block.model.AppBlockModel;
import kr.co.pridera.block.ui.OnItemClickListener;

import logging.Logger;

public final class AppBlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not copied: the caller's list, this field and getItems all refer to one instance.
     */
    private ArrayList<AppBlockModel> items;
    /**
     * May be null; bind then leaves every delete button hidden.
     */
    private final OnItemClickListener<AppBlockModel> itemClickListener;

    public AppBlockAdapter(ArrayList<AppBlockModel> appBlockModel, OnItemClickListener<AppBlockModel> listener) {
        super();
        Intrinsics.checkNotNullParameter(appBlockModel, "appBlockModel");
        this.items = appBlockModel;
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only AppBlockViewHolder rows are bound, and onCreateViewHolder makes no other kind
        // whatever viewType is.
        if(holder instanceof AppBlockViewHolder) {
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "appBlockModel[position]");
            AppBlockModel appBlockModel = (AppBlockModel)item;
            ((AppBlockViewHolder)holder).bind(appBlockModel, itemClickListener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AppBlockListUnitBinding binding = AppBlockListUnitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return (RecyclerView.ViewHolder)(new AppBlockViewHolder(binding));
    }

    public final ArrayList<AppBlockModel> getItems() {
        return this.items;
    }

    /**
     * Holds one row's binding. A holder is rebound as rows recycle, so bind sets the icon, title
     * and button visibility afresh each time.
     */
    public static final class AppBlockViewHolder extends RecyclerView.ViewHolder {

        private final AppBlockListUnitBinding binding;

        public AppBlockViewHolder(AppBlockListUnitBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }

        /**
         * Target of the delete button's click lambda; the clicked view is ignored, and the whole
         * model, not its position, goes to the listener.
         */
        private static void onItemClicked(OnItemClickListener listener, AppBlockModel appBlockModel, View view) {
            Intrinsics.checkNotNullParameter(appBlockModel, "$appBlockModel");
            listener.onItemClick(appBlockModel);
        }

        // Web entries show the web icon; apps show their installed launcher icon.
        private final void loadIcon(AppBlockModel appBlockModel) {
            try {
                // Type 0 marks a web entry; any other type value is treated as an installed
                // package.
                if(appBlockModel.getType() == 0) {
                    ImageView mainImage = binding.mainImage;
                    Glide.with(mainImage.getContext()).load(R.mipmap.ic_web).into(mainImage);
                } else {
                    // Looks up the icon by package name; a package that is not installed raises
                    // NameNotFoundException, which is caught below.
                    Drawable packageIcon = MainApplication.Companion.getInstance().getPackageManager().getApplicationIcon(appBlockModel.getPackageName());
                    Intrinsics.checkNotNullExpressionValue(packageIcon, "MainApplication.Applicat\u2026                        )");
                    ImageView mainImage = binding.mainImage;
                    Glide.with(mainImage.getContext()).load(packageIcon).into(mainImage);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Shows a placeholder for the missing package so the row does not keep an icon
                // left from its earlier binding.
                binding.mainImage.setImageResource(R.drawable.baseline_destruction_24px);
            } catch (Exception exception) {
                // Any other failure is only logged, leaving whatever image the view already had.
                Logger.error(Logger.Companion.getTag(this), exception);
            }

        }

        public final void bind(AppBlockModel appBlockModel, OnItemClickListener<AppBlockModel> listener) {

            Intrinsics.checkNotNullParameter(appBlockModel, "appBlockModel");

            // Failures anywhere in binding are logged and swallowed, so a row may end up only
            // partly updated.
            try {
                this.loadIcon(appBlockModel);

                // Same type test as loadIcon: web entries are labelled by URL, apps by title.
                this.binding.titleText.setText(
                        appBlockModel.getType() == 0 ? appBlockModel.getUrl() : appBlockModel.getTitle()
                );

                // Hidden first so that a recycled row bound earlier with a listener does not keep
                // its button when this bind has none.
                this.binding.deleteButton.setVisibility(View.GONE);
                if(listener != null) {
                    this.binding.deleteButton.setVisibility(View.VISIBLE);
                    this.binding.deleteButton.setOnClickListener(view -> onItemClicked(listener, appBlockModel, view));
                }
            } catch (Exception exception) {
                Logger.error(Logger.Companion.getTag(this), exception);
            }
        }
    }


}
