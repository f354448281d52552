/*
 * Shows one media result that arrives through the intent. onCreate pulls its dependencies from the
 * application component, decodes a protobuf MediaItem from the extras, and fills the layout
 * according to the item type the message holds. A detail bundle fills up to six labelled rows and
 * a thumbnail, while every other type shows one summary text. In both cases a ViewBinder and a
 * ResultPresenter are built over the shown views and the scroll view, and the shown text is
 * appended to the activity title. onCreate creates the presenter before it calls
 * updateActionButtons, which needs it, and onDestroy later releases it and closes the data
 * repository.
 */
package com.google.android.apps.accessibility.reveal.activities;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LocaleSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.apps.accessibility.reveal.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.protobuf.contrib.android.ProtoParsers$InternalDontUse;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;

import unnamed.ComponentHolder;
import unnamed.PreferenceHelper;
import unnamed.GlideHelper;
import unnamed.GlideRequest;
import unnamed.LocaleResolver;
import unnamed.AppComponent;
import unnamed.ClickListener;
import unnamed.ViewBinder;
import unnamed.ResultView;
import unnamed.ResultPresenter;
import unnamed.ButtonClickListener;
import unnamed.ThumbnailTarget;
import unnamed.CloseClickListener;
import unnamed.StreamFilter;
import unnamed.ArticleInfo;
import unnamed.TrackInfo;
import unnamed.DetailBundle;
import unnamed.ShowInfo;
import unnamed.EpisodeInfo;
import unnamed.MediaItem;
import unnamed.ThumbnailInfo;
import unnamed.ChapterInfo;
import unnamed.DataRepository;
import unnamed.ResourceProvider;
import unnamed.ItemStore;
import unnamed.BaseActivity;
import unnamed.ViewList;
import unnamed.hyj;
import unnamed.hyv;
import unnamed.hzh;
import unnamed.iac;
import unnamed.DateTime;
import unnamed.SettingsStore;

public class ResultActivity extends BaseActivity implements ResultView {
    ChapterInfo chapterInfo;
    protected ComponentHolder componentHolder;
    TextView creatorView;
    /**
     * Holds the summary of a non-detail item; only the typed branches set it, and it is read when
     * itemCase is not 8.
     */
    public String summary;
    /**
     * Starts empty so each TextUtils.concat can append to it. Every section is appended after
     * "\n\n", so the built text itself begins with a blank line.
     */
    public CharSequence summaryText = "";
    DataRepository dataRepository;
    public DetailBundle detailBundle;
    TextView nameView;
    TextView publisherView;
    TextView dateView;
    TextView sourceView;
    TextView descriptionView;
    public PopupMenu popupMenu;
    public ItemStore itemStore;
    EpisodeInfo episodeInfo;
    public MediaItem mediaItem;
    SettingsStore settingsStore;
    ResultPresenter presenter;
    public ResourceProvider resourceProvider;
    ShowInfo showInfo;
    TrackInfo trackInfo;
    ArticleInfo articleInfo;
    ScrollView scrollView;
    /**
     * Asks the whole window hierarchy, reached through the action bar's root view, to lay itself
     * out again.
     */
    @Override
    public final void requestRootLayout() {
        findViewById(R.id.result_action_bar).getRootView().requestLayout();
    }
    TextView summaryView;
    public ImageView thumbnailView;
    public ViewBinder viewBinder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The holder is built only when none exists, so a holder assigned before onCreate is kept.
        if (componentHolder == null) {
            AppComponent component = ((RevealApplication) getApplication()).component;
            // Calling getClass() on a null reference throws NullPointerException at once, which
            // turns this line into a null check; each dependency below is checked the same way.
            component.getClass();
            componentHolder = new ComponentHolder(component);
        }

        resourceProvider = componentHolder.component.resourceProvider();
        resourceProvider.getClass();
        itemStore = componentHolder.component.itemStore();
        itemStore.getClass();
        dataRepository = componentHolder.component.dataRepository();
        dataRepository.getClass();
        settingsStore = componentHolder.component.settingsStore();
        settingsStore.getClass();

        // The content view has to be set before any findViewById call below.
        setContentView(R.layout.activity_result);

        // Reads the MediaItem proto from the intent extras, parsing the stored bytes once if needed.
        Bundle resultBundle = getIntent().getExtras().getBundle("BundleString");
        hyv defaultInstance = MediaItem.DEFAULT_INSTANCE;
        hyj registry = hyj.a();
        iac message;
        try {
            Parcelable parcelable = resultBundle.getParcelable("MediaItemBundleString");
            ProtoParsers$InternalDontUse protoHolder;
            // The proto holder may come directly as the parcelable or wrapped in a Bundle under
            // "protoparsers". The wrapper's class loader is set first so the holder class can be
            // unparcelled.
            if (parcelable instanceof Bundle) {
                Bundle wrapper = (Bundle) parcelable;
                wrapper.setClassLoader(ProtoParsers$InternalDontUse.class.getClassLoader());
                protoHolder = (ProtoParsers$InternalDontUse) wrapper.getParcelable("protoparsers");
            } else {
                protoHolder = (ProtoParsers$InternalDontUse) parcelable;
            }
            iac prototype = (hyv) defaultInstance.E(6);
            // The parsed message is cached in the holder's b field. The bytes in a are parsed only
            // when no cached message exists, using the default instance's builder and the
            // extension registry.
            if (protoHolder.b == null) {
                protoHolder.b = prototype.bJ().d(protoHolder.a, registry).m();
            }
            message = protoHolder.b;
        } catch (hzh e) {
            throw new RuntimeException(e);
        }
        mediaItem = (MediaItem) message;

        summaryView = findViewById(R.id.result_summary);
        scrollView = findViewById(R.id.result_scroll_view);

        // Optional.of throws NullPointerException if languageCode is null, so every locale span
        // below assumes that the code is present.
        Optional language = Optional.of(mediaItem.languageCode);
        int itemTypeCase = mediaItem.itemCase;
        // Maps the item case to a branch number; 0 marks an unexpected case.
        int ordinal = itemTypeCase != 0 ? itemTypeCase != 3 ? itemTypeCase != 4 ? itemTypeCase != 5 ? itemTypeCase != 6 ? itemTypeCase != 7 ? itemTypeCase != 8 ? 0 : 6 : 5 : 4 : 3 : 2 : 1 : 7;
        // A case outside the mapped set ends onCreate with an exception.
        if (ordinal == 0) {
            throw null;
        }
        // For example, itemCase 5 maps to ordinal 3, so i is 2 and the chapter branch runs.
        // itemCase 0 maps to ordinal 7, so i is 6 and none of the typed branches matches.
        int i = ordinal - 1;
        if (i == 0) {
            // Each branch from here to the article case works the same way: it keeps the typed
            // message, copies its summary into the summary field and shows it in summaryView.
            trackInfo = itemTypeCase == 3 ? (TrackInfo) mediaItem.item : TrackInfo.DEFAULT_INSTANCE;
            summary = trackInfo.summary;
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(trackInfo.summary);
        } else if (i == 1) {
            showInfo = itemTypeCase == 4 ? (ShowInfo) mediaItem.item : ShowInfo.DEFAULT_INSTANCE;
            summary = showInfo.summary;
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(showInfo.summary);
        } else if (i == 2) {
            chapterInfo = itemTypeCase == 5 ? (ChapterInfo) mediaItem.item : ChapterInfo.DEFAULT_INSTANCE;
            summary = chapterInfo.summary;
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(chapterInfo.summary);
        } else if (i == 3) {
            episodeInfo = itemTypeCase == 6 ? (EpisodeInfo) mediaItem.item : EpisodeInfo.DEFAULT_INSTANCE;
            summary = episodeInfo.summary;
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(episodeInfo.summary);
        } else if (i == 4) {
            articleInfo = itemTypeCase == 7 ? (ArticleInfo) mediaItem.item : ArticleInfo.DEFAULT_INSTANCE;
            summary = articleInfo.summary;
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(articleInfo.summary);
        } else if (i == 5) {
            // A detail bundle replaces the single summary with labelled rows, and each row is
            // shown only when its source field is non-empty.
            detailBundle = itemTypeCase == 8 ? (DetailBundle) mediaItem.item : DetailBundle.DEFAULT_INSTANCE;

            findViewById(R.id.result_content_holder).setVisibility(View.VISIBLE);
            findViewById(R.id.result_top_container).setVisibility(View.VISIBLE);

            nameView = findViewById(R.id.result_item_name);
            descriptionView = findViewById(R.id.result_item_description);
            creatorView = findViewById(R.id.result_item_creator);
            publisherView = findViewById(R.id.result_item_publisher);
            dateView = findViewById(R.id.result_item_date);
            sourceView = findViewById(R.id.result_item_source);

            // The binder receives all six rows, plus the scroll view as the view to offset. The
            // presenter then shares that binder with the repository and the settings.
            ViewList viewsToBind = ViewList.of(nameView, descriptionView, creatorView, publisherView, dateView, sourceView);
            ViewList scrollViewsToOffset = ViewList.singleton(scrollView);

            viewBinder = new ViewBinder(this, viewsToBind, scrollViewsToOffset);
            presenter = new ResultPresenter(this, viewBinder, scrollView, dataRepository, settingsStore);

            Optional itemLanguage = Optional.of(mediaItem.languageCode);
            // Reset so that the text built for the title holds only this item's rows.
            summaryText = "";

            if (!detailBundle.name.isEmpty()) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(detailBundle.name);
                applyTextLocale(nameView, itemLanguage);
                // The name is appended without a label, while every later row appends its labelled
                // section, so the title text matches what the rows show.
                summaryText = TextUtils.concat(summaryText, "\n\n", detailBundle.name);
            }

            if (!detailBundle.description.isEmpty()) {
                descriptionView.setVisibility(View.VISIBLE);
                CharSequence section = buildLabeledSection(R.string.reveal_detailbundle_description_label, detailBundle.description, itemLanguage);
                descriptionView.setText(section);
                applyTextLocale(descriptionView, itemLanguage);
                summaryText = TextUtils.concat(summaryText, "\n\n", section);
            }

            if (!detailBundle.creator.isEmpty()) {
                creatorView.setVisibility(View.VISIBLE);
                CharSequence section = buildLabeledSection(R.string.reveal_detailbundle_creator_label, detailBundle.creator, itemLanguage);
                creatorView.setText(section);
                applyTextLocale(creatorView, itemLanguage);
                summaryText = TextUtils.concat(summaryText, "\n\n", section);
            }

            if (!detailBundle.publisher.isEmpty()) {
                publisherView.setVisibility(View.VISIBLE);
                CharSequence section = buildLabeledSection(R.string.reveal_detailbundle_publisher_label, detailBundle.publisher, itemLanguage);
                publisherView.setText(section);
                applyTextLocale(publisherView, itemLanguage);
                summaryText = TextUtils.concat(summaryText, "\n\n", section);
            }

            // The date row appears only when the date message has content; a
            // missing date uses the default instance.
            if ((mediaItem.dateTime == null ? DateTime.DEFAULT_INSTANCE : mediaItem.dateTime).hasContent()) {
                dateView.setVisibility(View.VISIBLE);
                // LocalDateTime.of throws DateTimeException when a field is out of range, for
                // example month 0, so formatting relies on the date being valid whenever
                // hasContent is true.
                CharSequence section = buildLabeledSection(R.string.reveal_detailbundle_date_label, formatDateTime(mediaItem.dateTime == null ? DateTime.DEFAULT_INSTANCE : mediaItem.dateTime), itemLanguage);
                dateView.setText(section);
                applyTextLocale(dateView, itemLanguage);
                summaryText = TextUtils.concat(summaryText, "\n\n", section);
            }

            // The source row labels the item's language code, the same value that sets every
            // locale span here.
            if (!mediaItem.languageCode.isEmpty()) {
                sourceView.setVisibility(View.VISIBLE);
                CharSequence section = buildLabeledSection(R.string.reveal_detailbundle_source_label, mediaItem.languageCode, itemLanguage);
                sourceView.setText(section);
                applyTextLocale(sourceView, itemLanguage);
                summaryText = TextUtils.concat(summaryText, "\n\n", section);
            }

            // The collected rows are appended to the current title rather than replacing it.
            setTitle(TextUtils.concat(getTitle(), summaryText));

            thumbnailView = findViewById(R.id.result_image);
            ThumbnailInfo thumbnail = detailBundle.thumbnail;
            if (thumbnail == null) thumbnail = ThumbnailInfo.DEFAULT_INSTANCE;

            // Only source case 1 holds a string URI. Any other case parses an empty string and
            // loads an empty Uri.
            Uri imageUri = Uri.parse(thumbnail.sourceCase == 1 ? (String) thumbnail.source : "");
            GlideRequest glideRequest = GlideHelper.with(this).createRequest().applyDefaults().load(imageUri);
            ThumbnailTarget target = new ThumbnailTarget(this, thumbnailView);
            // ThumbnailTarget receives the loaded image together with this activity and
            // thumbnailView.
            glideRequest.into(target);
        }
        // This single-summary setup runs for every case except 8, including case 0, which no typed
        // branch handled.
        if (mediaItem.itemCase != 8) {
            ViewList viewsToBind = ViewList.singleton(summaryView);
            ViewList scrollViewsToOffset = ViewList.singleton(scrollView);
            viewBinder = new ViewBinder(this, viewsToBind, scrollViewsToOffset);
            presenter = new ResultPresenter(this, viewBinder, scrollView, dataRepository, settingsStore);
            // The summary gets a locale span for the item's language before it is added to
            // summaryText and the title.
            CharSequence section = applyLocaleSpan(summary, language);
            applyTextLocale(summaryView, language);
            summaryText = TextUtils.concat(summaryText, "\n\n", section);
            setTitle(TextUtils.concat(getTitle(), summaryText));
        }
        // The boolean stored under the wicked_hide_toolbar key decides the toolbar state and
        // defaults to the toolbar_default_visibility resource; updateActionButtons shows the
        // toolbars when it is true.
        boolean toolbarsShown = PreferenceHelper.getDefaultPreferences(this).getBoolean(getString(R.string.wicked_hide_toolbar), getResources().getBoolean(R.bool.toolbar_default_visibility));
        updateActionButtons(toolbarsShown);

        ImageButton thumbUpButton = findViewById(R.id.thumb_up_button);
        ImageButton thumbDownButton = findViewById(R.id.thumb_down_button);

        DateTime dateTime = mediaItem.dateTime;
        if (dateTime == null) {
            dateTime = DateTime.DEFAULT_INSTANCE;
        }
        // Finds the stored entry whose date matches this item; when none matches storedItem stays
        // null and the item counts as not saved.
        MediaItem storedItem = itemStore.repository.getItems().stream().anyMatch(new StreamFilter(dateTime, 9))
                ? itemStore.repository.getItems().stream().filter(new StreamFilter(dateTime, 10)).findAny().get()
                : null;

        // storedItem relies on the second filter matching whenever the first did; otherwise
        // findAny().get() throws NoSuchElementException. Only one button of the pair is made
        // visible: thumb-down when a stored match is saved, thumb-up otherwise, including when
        // nothing matched.
        if (storedItem != null && storedItem.saved) {
            thumbDownButton.setVisibility(View.VISIBLE);
        } else {
            thumbUpButton.setVisibility(View.VISIBLE);
        }

        // Each listener receives its own button first and the opposite button second, with 1 for
        // thumb-up and 0 for thumb-down.
        thumbUpButton.setOnClickListener(new ButtonClickListener(this, thumbUpButton, thumbDownButton, 1));
        thumbDownButton.setOnClickListener(new ButtonClickListener(this, thumbDownButton, thumbUpButton, 0));
        
        // The ClickListener instances differ only in the number passed with the activity: 19 and
        // 20 here, and 18 for the info button in updateActionButtons.
        findViewById(R.id.play_local_button).setOnClickListener(new ClickListener(this, 19));
        findViewById(R.id.play_cast_button).setOnClickListener(new ClickListener(this, 20));
        findViewById(R.id.insift_button).setOnClickListener(new CloseClickListener(this, 1));
        // The toolbar becomes the support action bar before its up arrow and title display are
        // configured.
        setSupportActionBar(findViewById(R.id.result_toolbar));
        getSupportActionBar().showHomeAsUp();
        getSupportActionBar().setDisplayShowTitle(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // presenter and dataRepository are both set in onCreate, and both are released here after
        // the superclass teardown.
        this.presenter.release();
        this.dataRepository.close();
    }

    private final void applyTextLocale(TextView textView, Optional<String> optional) {
        this.presenter.applyLocale(textView, optional);
    }

    @Override
    public final void updateActionButtons(boolean z) {
        // A detail bundle shows or hides the action bar and the top container together. Other
        // items swap the action bar with the info button, so only one of the two is visible at a
        // time.
        if (this.mediaItem.itemCase == 8) {
            if (z) {
                findViewById(R.id.result_action_bar).setVisibility(View.VISIBLE);
                findViewById(R.id.result_top_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.result_action_bar).setVisibility(View.GONE);
                findViewById(R.id.result_top_container).setVisibility(View.GONE);
            }
        } else {
            FloatingActionButton infoButton = findViewById(R.id.result_info_button);
            // setOnClickListener replaces the previous listener, so calling this more than once
            // leaves a single listener on the info button.
            infoButton.setOnClickListener(new ClickListener(this, 18));
            if (z) {
                findViewById(R.id.result_action_bar).setVisibility(View.VISIBLE);
                infoButton.setVisibility(View.GONE);
            } else {
                findViewById(R.id.result_action_bar).setVisibility(View.GONE);
                infoButton.setVisibility(View.VISIBLE);
            }
        }
        // The presenter is updated after every visibility change, in both branches.
        presenter.update();
    }

    /**
     * Spans the whole text with the given locale tag; get() throws on an empty Optional.
     */
    public static CharSequence applyLocaleSpan(CharSequence text, Optional optional) {
        optional.isPresent();
        SpannableString spannableString = new SpannableString(text);
        // new Locale(String) takes the whole string as a language code. The span runs from 0 to
        // the full length with exclusive ends, so text inserted later at either edge falls outside
        // it.
        spannableString.setSpan(new LocaleSpan(new Locale((String) optional.get())), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds a local date-time from the message fields and places it in the system default zone.
     * It returns the default locale's short date, then a comma and a space, then its short time;
     * the same instant is built a second time for the time part.
     */
    public static final String formatDateTime(DateTime dateTime) {
        int year = dateTime.year;
        int month = dateTime.month;
        int day = dateTime.day;
        int hour = dateTime.hour;
        int minute = dateTime.minute;
        int second = dateTime.second;
        LocalDateTime localDateTime = LocalDateTime.of(year, month, day, hour, minute, second);
        ZonedDateTime zonedDateTime = localDateTime.atZone(ZoneId.systemDefault());
        return SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).format(Date.from(zonedDateTime.toInstant())) + ", " + SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(Date.from(LocalDateTime.of(year, month, day, hour, minute, second).atZone(ZoneId.systemDefault()).toInstant()));
    }

    /**
     * Returns the label in bold, a newline, and then the value, with both wrapped in the item's
     * locale span. The label comes from resources that LocaleResolver picks for the locale when
     * the Optional holds a value, else from the provider's default resources; orElse evaluates
     * defaultResources() in either case.
     */
    private final CharSequence buildLabeledSection(int i, CharSequence charSequence, Optional optional) {
        Resources resources = (Resources) optional.map(new LocaleResolver(this, 6)).orElse(resourceProvider.defaultResources());
        // applyLocaleSpan calls get(), so an empty Optional throws NoSuchElementException here.
        CharSequence label = applyLocaleSpan(resources.getString(i), optional);
        SpannableString spannableString = new SpannableString(label);
        // Bold covers only the label, from 0 to its length, so the value after the newline keeps
        // normal weight.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return TextUtils.concat(spannableString, "\n", applyLocaleSpan(charSequence, optional));
    }
}
