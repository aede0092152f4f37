/*
 * Shows a week of reports as a seven-bar chart and a list of grouped counts, with buttons to jump
 * to the current week or step one week back or forward. Each button updates searchDate and sends
 * ReportStateEvent.Load to ReportViewModel. The observer set up in observeReports receives
 * DataState results; for loaded data it rebuilds the chart from per-day counts and the list from
 * counts per URL and per package. searchDate is shared state: the week buttons move it and
 * buildChartData reads it through getDateOfDay, so the chart's days follow the last week
 * requested. A banner ad is loaded with the injected AdRequest.
 */
package kr.co.pridera.block.ui.report;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.ads.AdRequest;

import app.databinding.ReportBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import event.ReportStateEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import kr.co.pridera.block.MainApplication;
import kr.co.pridera.block.R;
import kr.co.pridera.block.model.ReportGrpModel;
import kr.co.pridera.block.model.ReportModel;
import kr.co.pridera.block.ui.viewmodel.ReportViewModel;
import kr.co.pridera.block.widget.WrapContentLinearLayoutManager;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.GroupingKt;
import kotlin.collections.MapsKt;

import app.result.DataState;

import kotlin.jvm.functions.Function1;

public final class ReportActivity
extends HiltReportBaseActivity {
    /**
     * Filled by HiltReportBaseActivity when the context becomes available, before onCreate's body,
     * so loadBannerAd can read it.
     */
    @Inject
    public AdRequest adRequest;
    private ReportBinding binding;
    /**
     * Resolved on the first getValue from the activity's store, its Hilt-wrapped default factory
     * and its default extras, then reused on later calls.
     */
    private final Lazy reportViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReportViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));
    private ReportAdapter reportGroups;
    /**
     * Start of the week being shown; loadCurrentWeek sets it first in onCreate, then the back and
     * next buttons move it.
     */
    private Date searchDate;
    /**
     * Lowest top for the y-axis: buildChartData starts maxBarValue from this, so a quiet week
     * still gets an axis up to 10.
     */
    private float minBarValue = 10.0f;
    private float maxBarValue = 10.0f;

    private final void setChartData(ArrayList<IBarDataSet> dataSets) {
        BarData barData = new BarData(dataSets);
        this.getBinding().barChart.setData(barData);
        this.getBinding().barChart.invalidate();
    }

    private final ReportBinding getBinding() {
        ReportBinding activityReportBinding = this.binding;
        Objects.requireNonNull(activityReportBinding);
        return activityReportBinding;
    }

    // Date of the given day of the week in the searched week, as yyyyMMdd
    private final String getDateOfDay(int day) {
        // day uses Calendar numbering, 1 for Sunday through 7 for Saturday, and setting
        // DAY_OF_WEEK resolves it within the calendar week that contains searchDate.
        SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        Date date = this.searchDate;
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK, day);
        return keyFormat.format(calendar.getTime());
    }

    private final String formatDate(String string) {
        try {
            SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat labelFormat = new SimpleDateFormat("MM/dd");
            // Turns a yyyyMMdd key from getDateOfDay into the MM/dd chart label; a parse failure
            // is rethrown unchecked.
            Date date = keyFormat.parse(string);
            return labelFormat.format(date);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final ReportViewModel getViewModel() {
        return (ReportViewModel) this.reportViewModel.getValue();
    }

    private final ArrayList<IBarDataSet> buildChartData(List<ReportModel> list) {
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        // Reports are grouped by getCurrentDate so each day's bar is the size of its group; a day
        // only matches if this key has the same yyyyMMdd form that getDateOfDay produces.
        Map<String, List<ReportModel>> reportsByDate = new LinkedHashMap<String, List<ReportModel>>();
        Iterator<ReportModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            ReportModel reportModel = iterator.next();
            String key = reportModel.getCurrentDate();
            List<ReportModel> group = reportsByDate.get(key);
            if (group == null) {
                group = new ArrayList<ReportModel>();
                reportsByDate.put(key, group);
            }
            group.add(reportModel);
        }
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList<String> labels = new ArrayList<String>();
        // n runs from 1 to 7 and serves as both the Calendar day number and the bar's x value; the
        // key for the next n is fetched at the end of each pass.
        int n = 1;
        String day = this.getDateOfDay(n);
        // Reset to the floor on every build so that a busy week shown earlier does not keep the
        // axis tall.
        this.maxBarValue = this.minBarValue;
        while (n <= 7) {
            long count;
            // Days without reports get a zero bar instead of being left out, so there are always
            // seven entries and seven labels.
            count = reportsByDate.containsKey(day) ? MapsKt.getValue(reportsByDate, day).size() : 0L;
            labels.add(this.formatDate(day));
            entries.add(new BarEntry((float) n, (float) count));
            day = this.getDateOfDay(++n);
            // Raises the axis top only above the floor: counts 3, 12 and 5 give 12, while counts
            // that all stay under 10 leave it at 10.
            if (!((float) count > this.maxBarValue)) continue;
            this.maxBarValue = count;
        }
        // The left axis ends at the largest daily count or at 10, whichever is higher.
        this.getBinding().barChart.getAxisLeft().setAxisMaximum(this.maxBarValue);
        // The formatter holds the seven MM/dd labels in x order, so x value n reads label n-1.
        DayOfWeekAxisFormatter formatter = new DayOfWeekAxisFormatter(labels);
        this.getBinding().barChart.getXAxis().setValueFormatter(formatter);
        dataSets.add(new BarDataSet(entries, "\ud1b5\uacc4"));
        return dataSets;
    }

    private final void loadCurrentWeek() {
        // Jumps back to this week's start and asks for its reports; both onCreate and the Today
        // button use this.
        this.searchDate = this.getStartOfWeek();
        ReportViewModel reportViewModel = this.getViewModel();
        Date date = this.searchDate;
        reportViewModel.setStateEvent(new ReportStateEvent.Load(date));
    }

    // Moves the searched date back by one week
    private final Date getUserLoading() {
        Calendar calendar = Calendar.getInstance();
        Date date = this.searchDate;
        calendar.setTime(date);
        // Calendar is lenient by default, so an hour of -168 on the current day rolls back seven
        // whole days to 00:00. From a Sunday at midnight this lands on the previous Sunday at
        // midnight, and the result is stored in searchDate as well as returned.
        calendar.set(Calendar.HOUR_OF_DAY, -168);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date time = calendar.getTime();
        this.searchDate = time;
        return calendar.getTime();
    }

    // Moves the searched date forward by one week
    private final Date getNextWeek() {
        Calendar calendar = Calendar.getInstance();
        Date date = this.searchDate;
        calendar.setTime(date);
        // In the same way, an hour of 168 rolls forward seven days to 00:00, and searchDate is
        // updated to match.
        calendar.set(Calendar.HOUR_OF_DAY, 168);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date time = calendar.getTime();
        this.searchDate = time;
        return calendar.getTime();
    }

    /**
     * Uses the same day numbering as getDateOfDay: this week's Sunday at 00:00:00.
     */
    private final Date getStartOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private final void setupChart() {
        this.getBinding().barChart.setDrawBarShadow(false);
        this.getBinding().barChart.setDrawValueAboveBar(true);
        this.getBinding().barChart.getDescription().setEnabled(false);
        // Value labels are drawn only while at most seven values are visible, which matches the
        // seven bars.
        this.getBinding().barChart.setMaxVisibleValueCount(7);
        this.getBinding().barChart.setPinchZoom(false);
        this.getBinding().barChart.setDrawGridBackground(false);
        XAxis xAxis = this.getBinding().barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps the x labels on whole values 1 to 7, which are the values the day
        // formatter indexes.
        xAxis.setGranularity(1.0f);
        xAxis.setLabelCount(7);
        YAxis axisLeft = this.getBinding().barChart.getAxisLeft();
        // Counts are whole numbers, so the left axis steps by 1 and starts from 0.
        axisLeft.setGranularity(1.0f);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(15.0f);
        axisLeft.setAxisMinimum(0.0f);
        AxisBase axisRight = this.getBinding().barChart.getAxisRight();
        axisRight.setDrawGridLines(false);
        // The right axis draws neither labels nor grid lines, so only the left axis shows counts.
        axisRight.setDrawLabels(false);
        this.getBinding().barChart.getLegend().setEnabled(false);
    }

    private final void setupViews() {
        this.getBinding().toolbar.setTitle(R.string.title_report);
        this.getBinding().toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        this.getBinding().todayButton.setOnClickListener(view -> onTodayClick(this, view));
        this.getBinding().backButton.setOnClickListener(view -> onBackClick(this, view));
        this.getBinding().nextButton.setOnClickListener(view -> onNextClick(this, view));
        this.setSupportActionBar(this.getBinding().toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // 1 is the vertical orientation constant, so a divider is drawn between list rows.
        this.getBinding().recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        this.getBinding().recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
    }

    private static final void onTodayClick(ReportActivity reportActivity, View view) {
        reportActivity.loadCurrentWeek();
    }

    private static final void onBackClick(ReportActivity reportActivity, View view) {
        // 8 is View.GONE. Stepping back only happens while the no-data text is hidden, and the
        // observer hides it on every loaded result.
        if (reportActivity.getBinding().noDataText.getVisibility() == 8) {
            Date date = reportActivity.getUserLoading();
            reportActivity.getViewModel().setStateEvent(new ReportStateEvent.Load(date));
        }
    }

    private static final void onNextClick(ReportActivity reportActivity, View view) {
        // Unlike the back button, the next button does not check the no-data text.
        Date date = reportActivity.getNextWeek();
        reportActivity.getViewModel().setStateEvent(new ReportStateEvent.Load(date));
    }

    private final void observeReports() {
        LiveData data = this.getViewModel().getReports();
        // Kotlin function object that wraps onReports so it can be passed through invokeObserver.
        final class ReportsObserver extends Lambda implements Function1 {
            ReportsObserver() {
                super(1);
            }

            public final void onReports(DataState<? extends List<ReportModel>> resource) {
                // Only loaded results change the screen; any other DataState is ignored and the
                // previous chart and list stay.
                if (resource instanceof DataState.Loaded) {
                    ReportActivity.bindingOf(ReportActivity.this).noDataText.setVisibility(View.GONE);
                    ReportActivity activity = ReportActivity.this;
                    DataState.Loaded<? extends List<ReportModel>> success = (DataState.Loaded) resource;
                    // The chart is built from all of the week's reports, whatever their type.
                    ArrayList list = ReportActivity.createChartData(activity, success.getData());
                    ReportActivity.updateChart(ReportActivity.this, list);
                    ArrayList<ReportGrpModel> groups = new ArrayList<>();
                    // Reports of type 0 are counted per URL
                    Collection urlReports = new ArrayList<>();
                    for (ReportModel model : success.getData()) {
                        if (model.getType() == 0) {
                            urlReports.add(model);
                        }
                    }
                    // Counts reports per URL: two type 0 reports on one URL and one on another
                    // give counts of 2 and 1.
                    Map urlCounts = GroupingKt.eachCount(new ReportCategoryKeySelector(urlReports));
                    // Reports of type 1 are counted per package
                    Collection appReports = new ArrayList<>();
                    for (ReportModel model : success.getData()) {
                        if (model.getType() == 1) {
                            appReports.add(model);
                        }
                    }
                    Map appCounts = GroupingKt.eachCount(new ReportNameKeySelector(appReports));
                    // URL groups are added to the list before app groups, and they carry only the
                    // URL and its count.
                    for (Map.Entry entry : (Set<Map.Entry>) urlCounts.entrySet()) {
                        groups.add(new ReportGrpModel(0, null, null, (String) entry.getKey(), (Integer) entry.getValue()));
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) appCounts.entrySet()) {
                        String key = (String) entry.getKey();
                        ReportModel match = null;
                        // The app name shown is the title of the first report with this package,
                        // found by scanning all reports.
                        for (ReportModel model : success.getData()) {
                            if (Objects.equals(entry.getKey(), model.getPackageName())) {
                                match = model;
                                break;
                            }
                        }
                        String appName = match != null ? match.getTitle() : null;
                        Integer value = (Integer) entry.getValue();
                        groups.add(new ReportGrpModel(1, key, appName, null, value));
                    }
                    // A new adapter is created and attached for each loaded result; the old one is
                    // not updated.
                    ReportActivity.this.setReportGroups(new ReportAdapter(groups));
                    ReportActivity.bindingOf(ReportActivity.this).recyclerView.setAdapter(ReportActivity.this.getReportGroups());
                    return;
                }
            }

            @Override
            public Object invoke(Object o) {
                onReports((DataState) o);
                return Unit.INSTANCE;
            }
        }
        Function1 observer = new ReportsObserver();
        // Observes with this activity as lifecycle owner, so updates follow its lifecycle and stop
        // when it is destroyed.
        data.observe(this, o -> invokeObserver(observer, o));
    }

    private static final void invokeObserver(Function1 function, Object object) {
        function.invoke(object);
    }

    public static final void updateChart(ReportActivity reportActivity, ArrayList dataSets) {
        reportActivity.setChartData(dataSets);
    }

    /**
     * Static helper that the local observer class calls to get the binding.
     */
    public static final ReportBinding bindingOf(ReportActivity reportActivity) {
        return reportActivity.getBinding();
    }

    public static final ArrayList createChartData(ReportActivity reportActivity, List list) {
        return reportActivity.buildChartData(list);
    }

    public final AdRequest getAdRequest() {
        return this.adRequest;
    }

    public final ReportAdapter getReportGroups() {
        return this.reportGroups;
    }

    public final void setReportGroups(ReportAdapter reportAdapter) {
        this.reportGroups = reportAdapter;
    }

    public final void loadBannerAd() {
        this.getBinding().adView.loadAd(this.getAdRequest());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding has to exist before any getBinding call below, because getBinding throws
        // while it is null.
        this.binding = ReportBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        this.loadBannerAd();
        this.setupViews();
        this.setupChart();
        // The observer is registered before the first Load request is sent by loadCurrentWeek.
        this.observeReports();
        this.loadCurrentWeek();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed activity's views are released; getBinding throws after this.
        this.binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Formats x values 1 to 7 as that day's MM/dd label followed by a day name in brackets; for
     * example, value 3 gives the third label with the day_2 string.
     */
    public static final class DayOfWeekAxisFormatter
    extends ValueFormatter {
        private final ArrayList<String> labels;

        public DayOfWeekAxisFormatter(ArrayList<String> labels) {
            super();
            this.labels = labels;
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // x values start at 1, while the labels list and the day_ strings start at 0.
            int n = (int) value - 1;
            String dayName;
            switch (n) {
                case 0: {
                    dayName = MainApplication.Companion.getAppContext().getString(R.string.day_0);
                    break;
                }
                case 1: {
                    dayName = MainApplication.Companion.getAppContext().getString(R.string.day_1);
                    break;
                }
                case 2: {
                    dayName = MainApplication.Companion.getAppContext().getString(R.string.day_2);
                    break;
                }
                case 3: {
                    dayName = MainApplication.Companion.getAppContext().getString(R.string.day_3);
                    break;
                }
                case 4: {
                    dayName = MainApplication.Companion.getAppContext().getString(R.string.day_4);
                    break;
                }
                case 5: {
                    dayName = MainApplication.Companion.getAppContext().getString(R.string.day_5);
                    break;
                }
                case 6: {
                    dayName = MainApplication.Companion.getAppContext().getString(R.string.day_6);
                    break;
                }
                default: {
                    dayName = "";
                    break;
                }
            }
            return this.labels.get(n) + "(" + dayName + ")";
        }
    }
}
