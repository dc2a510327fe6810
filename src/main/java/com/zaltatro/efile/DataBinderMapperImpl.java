/*
 * Turns Android layout resource ids and root-view tags into binding objects for the data binding
 * library, and turns binding variable ids back into their names. A layout resource id first
 * becomes a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then uses that
 * number to pick one of two switch methods, which build the binding class only when the root
 * view's tag names the same layout. getLayoutId goes the other way, from such a tag string to the
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Every
 * table is static, filled once in a static initializer and only read afterwards, so the constants,
 * the two layout tables and the switch cases have to be kept in step with one another.
 */
package com.zaltatro.efile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.databinding.ActivityAppointmerntBindingImpl;
import com.zaltatro.efile.databinding.ActivityChannellistManageBindingImpl;
import com.zaltatro.efile.databinding.ActivityContactusBindingImpl;
import com.zaltatro.efile.databinding.ActivityHistoryFavBindingImpl;
import com.zaltatro.efile.databinding.ActivityHomeMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityLiveEpgBindingImpl;
import com.zaltatro.efile.databinding.ActivityLiveMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityLivefreeMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityLoginMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityMainQrcodeBindingImpl;
import com.zaltatro.efile.databinding.ActivityMainRenewBindingImpl;
import com.zaltatro.efile.databinding.ActivityMoviedownloadBindingImpl;
import com.zaltatro.efile.databinding.ActivityPlaytvOklistBindingImpl;
import com.zaltatro.efile.databinding.ActivityQuranMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityRecordBindingImpl;
import com.zaltatro.efile.databinding.AppsItemBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveEpglistBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveEpgmenuBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveInforbarBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveMainOklistBindingImpl;
import com.zaltatro.efile.databinding.DialogMovieInforbarBindingImpl;
import com.zaltatro.efile.databinding.DialogMovieplayMenuLayoutBindingImpl;
import com.zaltatro.efile.databinding.DialogPlaybackInforbarBindingImpl;
import com.zaltatro.efile.databinding.DialogRecordInforbarBindingImpl;
import com.zaltatro.efile.databinding.DialogRecordlistBindingImpl;
import com.zaltatro.efile.databinding.DialogUpdateBindingImpl;
import com.zaltatro.efile.databinding.FragmentAppsBindingImpl;
import com.zaltatro.efile.databinding.FragmentHomeChannelBindingImpl;
import com.zaltatro.efile.databinding.FragmentKidsBindingImpl;
import com.zaltatro.efile.databinding.FragmentMovieBindingImpl;
import com.zaltatro.efile.databinding.FragmentMyBindingImpl;
import com.zaltatro.efile.databinding.FragmentProfileFavoriteBindingImpl;
import com.zaltatro.efile.databinding.FragmentRecChannelBindingImpl;
import com.zaltatro.efile.databinding.FragmentRecSportsBindingImpl;
import com.zaltatro.efile.databinding.FragmentSeriesBindingImpl;
import com.zaltatro.efile.databinding.FragmentTvFootballBindingImpl;
import com.zaltatro.efile.databinding.FragmentTvMenuBindingImpl;
import com.zaltatro.efile.databinding.FragmentTvMovieBindingImpl;
import com.zaltatro.efile.databinding.FragmentTvOklistBindingImpl;
import com.zaltatro.efile.databinding.FragmentTvSeriesBindingImpl;
import com.zaltatro.efile.databinding.FragmentTvTopBindingImpl;
import com.zaltatro.efile.databinding.FragmentVersionBindingImpl;
import com.zaltatro.efile.databinding.HomeCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.HomeLivelistCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.HomeLivelistItemBindingImpl;
import com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBindingImpl;
import com.zaltatro.efile.databinding.LiveEpgdateItemBindingImpl;
import com.zaltatro.efile.databinding.LiveEpgtimeItemBindingImpl;
import com.zaltatro.efile.databinding.LiveMainCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.LiveMainChannelItemBindingImpl;
import com.zaltatro.efile.databinding.LivingMainLoadingBindingImpl;
import com.zaltatro.efile.databinding.MatchActivityMainBindingImpl;
import com.zaltatro.efile.databinding.MatchDateItemBindingImpl;
import com.zaltatro.efile.databinding.MatchLeagueItemBindingImpl;
import com.zaltatro.efile.databinding.MatchMatchitemBindingImpl;
import com.zaltatro.efile.databinding.MatchStatusbarBindingImpl;
import com.zaltatro.efile.databinding.MenuEpgtimeItemBindingImpl;
import com.zaltatro.efile.databinding.MovieDetailPlayerBindingImpl;
import com.zaltatro.efile.databinding.MovieDownloadListItemBindingImpl;
import com.zaltatro.efile.databinding.MovieListItemBindingImpl;
import com.zaltatro.efile.databinding.MovieListItemHorizontalBindingImpl;
import com.zaltatro.efile.databinding.MyListItemBindingImpl;
import com.zaltatro.efile.databinding.MysmDialogJointvBindingImpl;
import com.zaltatro.efile.databinding.OnlinesubtitleLanguageItemBindingImpl;
import com.zaltatro.efile.databinding.OnlinesubtitleMoveItemBindingImpl;
import com.zaltatro.efile.databinding.OnlinesubtitleSeriesItemBindingImpl;
import com.zaltatro.efile.databinding.OnlinesubtitleSubtitleItemBindingImpl;
import com.zaltatro.efile.databinding.PlayerRecommedItemBindingImpl;
import com.zaltatro.efile.databinding.PlayerRecommedItemHorizontalBindingImpl;
import com.zaltatro.efile.databinding.ProfileMoreSettingBindingImpl;
import com.zaltatro.efile.databinding.SearchMainBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainOnlineshopBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainRenewBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainShopBindingImpl;
import com.zaltatro.efile.databinding.TvCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.TvChannelItemBindingImpl;
import com.zaltatro.efile.databinding.TvEpgtimeItemBindingImpl;
import com.zaltatro.efile.databinding.VideoFilePlayerBindingImpl;
import com.zaltatro.efile.databinding.VodMainCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.VodOrSerialsMainBindingImpl;
import com.zaltatro.efile.databinding.VodOrSeriesMainLeftBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method answers from fixed static tables and the class has no instance fields, so separate
 * instances behave the same and share nothing mutable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts". The number also decides which switch
   * method handles a layout: 1 through 50 go to internalGetViewDataBinding0, 51 and above to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMERNT = 1;

  /**
   * Numbers rise by one in the order of the layout names. Each value has to stay unique, because
   * the switch statements use these constants as case labels and duplicate labels do not compile,
   * and because two layouts sharing a number would reach the same case.
   */
  private static final int LAYOUT_ACTIVITYCHANNELLISTMANAGE = 2;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 3;

  private static final int LAYOUT_ACTIVITYHISTORYFAV = 4;

  private static final int LAYOUT_ACTIVITYHOMEMAIN = 5;

  private static final int LAYOUT_ACTIVITYLIVEEPG = 6;

  private static final int LAYOUT_ACTIVITYLIVEMAIN = 7;

  private static final int LAYOUT_ACTIVITYLIVEFREEMAIN = 8;

  private static final int LAYOUT_ACTIVITYLOGINMAIN = 9;

  private static final int LAYOUT_ACTIVITYMAINQRCODE = 10;

  private static final int LAYOUT_ACTIVITYMAINRENEW = 11;

  private static final int LAYOUT_ACTIVITYMOVIEDOWNLOAD = 12;

  private static final int LAYOUT_ACTIVITYPLAYTVOKLIST = 13;

  private static final int LAYOUT_ACTIVITYQURANMAIN = 14;

  private static final int LAYOUT_ACTIVITYRECORD = 15;

  private static final int LAYOUT_APPSITEM = 16;

  private static final int LAYOUT_DIALOGLIVEEPGLIST = 17;

  private static final int LAYOUT_DIALOGLIVEEPGMENU = 18;

  private static final int LAYOUT_DIALOGLIVEINFORBAR = 19;

  private static final int LAYOUT_DIALOGLIVEMAINOKLIST = 20;

  private static final int LAYOUT_DIALOGMOVIEINFORBAR = 21;

  private static final int LAYOUT_DIALOGMOVIEPLAYMENULAYOUT = 22;

  private static final int LAYOUT_DIALOGPLAYBACKINFORBAR = 23;

  private static final int LAYOUT_DIALOGRECORDINFORBAR = 24;

  private static final int LAYOUT_DIALOGRECORDLIST = 25;

  private static final int LAYOUT_DIALOGUPDATE = 26;

  /**
   * Numbering runs without gaps from 1 to 81. A gap would not break any lookup, since the switches
   * match exact values, but the 50-per-block split in getDataBinder assumes the numbers stay small
   * and dense.
   */
  private static final int LAYOUT_FRAGMENTAPPS = 27;

  private static final int LAYOUT_FRAGMENTHOMECHANNEL = 28;

  private static final int LAYOUT_FRAGMENTKIDS = 29;

  private static final int LAYOUT_FRAGMENTMOVIE = 30;

  private static final int LAYOUT_FRAGMENTMY = 31;

  private static final int LAYOUT_FRAGMENTPROFILEFAVORITE = 32;

  private static final int LAYOUT_FRAGMENTRECCHANNEL = 33;

  private static final int LAYOUT_FRAGMENTRECSPORTS = 34;

  private static final int LAYOUT_FRAGMENTSERIES = 35;

  private static final int LAYOUT_FRAGMENTTVFOOTBALL = 36;

  private static final int LAYOUT_FRAGMENTTVMENU = 37;

  private static final int LAYOUT_FRAGMENTTVMOVIE = 38;

  private static final int LAYOUT_FRAGMENTTVOKLIST = 39;

  private static final int LAYOUT_FRAGMENTTVSERIES = 40;

  private static final int LAYOUT_FRAGMENTTVTOP = 41;

  private static final int LAYOUT_FRAGMENTVERSION = 42;

  private static final int LAYOUT_HOMECATEGORYITEM = 43;

  private static final int LAYOUT_HOMELIVELISTCATEGORYITEM = 44;

  private static final int LAYOUT_HOMELIVELISTITEM = 45;

  private static final int LAYOUT_JOINTVPREMIUMMENULAYOUT = 46;

  private static final int LAYOUT_LIVEEPGDATEITEM = 47;

  private static final int LAYOUT_LIVEEPGTIMEITEM = 48;

  private static final int LAYOUT_LIVEMAINCATEGORYITEM = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 0, so its case must stay in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LIVEMAINCHANNELITEM = 50;

  /**
   * (51 - 1) / 50 = 1, so from this number on every case belongs in internalGetViewDataBinding1.
   * If a number moves across the 50/51 boundary but its case does not move, getDataBinder sends
   * the layout to a method with no matching case, and the result is null.
   */
  private static final int LAYOUT_LIVINGMAINLOADING = 51;

  private static final int LAYOUT_MATCHACTIVITYMAIN = 52;

  private static final int LAYOUT_MATCHDATEITEM = 53;

  private static final int LAYOUT_MATCHLEAGUEITEM = 54;

  private static final int LAYOUT_MATCHMATCHITEM = 55;

  private static final int LAYOUT_MATCHSTATUSBAR = 56;

  private static final int LAYOUT_MENUEPGTIMEITEM = 57;

  private static final int LAYOUT_MOVIEDETAILPLAYER = 58;

  private static final int LAYOUT_MOVIEDOWNLOADLISTITEM = 59;

  private static final int LAYOUT_MOVIELISTITEM = 60;

  private static final int LAYOUT_MOVIELISTITEMHORIZONTAL = 61;

  private static final int LAYOUT_MYLISTITEM = 62;

  private static final int LAYOUT_MYSMDIALOGJOINTV = 63;

  private static final int LAYOUT_ONLINESUBTITLELANGUAGEITEM = 64;

  private static final int LAYOUT_ONLINESUBTITLEMOVEITEM = 65;

  private static final int LAYOUT_ONLINESUBTITLESERIESITEM = 66;

  private static final int LAYOUT_ONLINESUBTITLESUBTITLEITEM = 67;

  private static final int LAYOUT_PLAYERRECOMMEDITEM = 68;

  private static final int LAYOUT_PLAYERRECOMMEDITEMHORIZONTAL = 69;

  private static final int LAYOUT_PROFILEMORESETTING = 70;

  private static final int LAYOUT_SEARCHMAIN = 71;

  private static final int LAYOUT_SETTINGSMAINONLINESHOP = 72;

  private static final int LAYOUT_SETTINGSMAINRENEW = 73;

  private static final int LAYOUT_SETTINGSMAINSHOP = 74;

  private static final int LAYOUT_TVCATEGORYITEM = 75;

  private static final int LAYOUT_TVCHANNELITEM = 76;

  private static final int LAYOUT_TVEPGTIMEITEM = 77;

  private static final int LAYOUT_VIDEOFILEPLAYER = 78;

  private static final int LAYOUT_VODMAINCATEGORYITEM = 79;

  private static final int LAYOUT_VODORSERIALSMAIN = 80;

  /**
   * 81 is the highest number and equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. (81 - 1) / 50 = 1. A layout numbered 101 or above would give index 2, and
   * getDataBinder's switch has no case for that index.
   */
  private static final int LAYOUT_VODORSERIESMAINLEFT = 81;

  /**
   * Keyed by R.layout resource id, with the internal numbers above as values. The initial capacity
   * of 81 equals the number of put calls below, so the backing arrays never grow while the static
   * block runs. A resource id that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Each line links one resource id to its constant. A layout missing from this block is
    // invisible to getDataBinder even if its switch case exists, because the lookup returns 0
    // before any switch is reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointmernt, LAYOUT_ACTIVITYAPPOINTMERNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channellist_manage, LAYOUT_ACTIVITYCHANNELLISTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contactus, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_fav, LAYOUT_ACTIVITYHISTORYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_main, LAYOUT_ACTIVITYHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_epg, LAYOUT_ACTIVITYLIVEEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_main, LAYOUT_ACTIVITYLIVEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_livefree_main, LAYOUT_ACTIVITYLIVEFREEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_qrcode, LAYOUT_ACTIVITYMAINQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_renew, LAYOUT_ACTIVITYMAINRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moviedownload, LAYOUT_ACTIVITYMOVIEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playtv_oklist, LAYOUT_ACTIVITYPLAYTVOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quran_main, LAYOUT_ACTIVITYQURANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apps_item, LAYOUT_APPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_epglist, LAYOUT_DIALOGLIVEEPGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_epgmenu, LAYOUT_DIALOGLIVEEPGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_inforbar, LAYOUT_DIALOGLIVEINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_main_oklist, LAYOUT_DIALOGLIVEMAINOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_movie_inforbar, LAYOUT_DIALOGMOVIEINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_movieplay_menu_layout, LAYOUT_DIALOGMOVIEPLAYMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_playback_inforbar, LAYOUT_DIALOGPLAYBACKINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_inforbar, LAYOUT_DIALOGRECORDINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recordlist, LAYOUT_DIALOGRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_channel, LAYOUT_FRAGMENTHOMECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kids, LAYOUT_FRAGMENTKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_favorite, LAYOUT_FRAGMENTPROFILEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rec_channel, LAYOUT_FRAGMENTRECCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rec_sports, LAYOUT_FRAGMENTRECSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_football, LAYOUT_FRAGMENTTVFOOTBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_menu, LAYOUT_FRAGMENTTVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_movie, LAYOUT_FRAGMENTTVMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_oklist, LAYOUT_FRAGMENTTVOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_series, LAYOUT_FRAGMENTTVSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_top, LAYOUT_FRAGMENTTVTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_version, LAYOUT_FRAGMENTVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_category_item, LAYOUT_HOMECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_livelist_category_item, LAYOUT_HOMELIVELISTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_livelist_item, LAYOUT_HOMELIVELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jointv_premium_menu_layout, LAYOUT_JOINTVPREMIUMMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_epgdate_item, LAYOUT_LIVEEPGDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_epgtime_item, LAYOUT_LIVEEPGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_main_category_item, LAYOUT_LIVEMAINCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_main_channel_item, LAYOUT_LIVEMAINCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_loading, LAYOUT_LIVINGMAINLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_activity_main, LAYOUT_MATCHACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_date_item, LAYOUT_MATCHDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_league_item, LAYOUT_MATCHLEAGUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_matchitem, LAYOUT_MATCHMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_statusbar, LAYOUT_MATCHSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_epgtime_item, LAYOUT_MENUEPGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.movie_detail_player, LAYOUT_MOVIEDETAILPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.movie_download_list_item, LAYOUT_MOVIEDOWNLOADLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.movie_list_item, LAYOUT_MOVIELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.movie_list_item_horizontal, LAYOUT_MOVIELISTITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_list_item, LAYOUT_MYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mysm_dialog_jointv, LAYOUT_MYSMDIALOGJOINTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onlinesubtitle_language_item, LAYOUT_ONLINESUBTITLELANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onlinesubtitle_move_item, LAYOUT_ONLINESUBTITLEMOVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onlinesubtitle_series_item, LAYOUT_ONLINESUBTITLESERIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onlinesubtitle_subtitle_item, LAYOUT_ONLINESUBTITLESUBTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_recommed_item, LAYOUT_PLAYERRECOMMEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_recommed_item_horizontal, LAYOUT_PLAYERRECOMMEDITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_more_setting, LAYOUT_PROFILEMORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_main, LAYOUT_SEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_onlineshop, LAYOUT_SETTINGSMAINONLINESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_renew, LAYOUT_SETTINGSMAINRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_shop, LAYOUT_SETTINGSMAINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_category_item, LAYOUT_TVCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_channel_item, LAYOUT_TVCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_epgtime_item, LAYOUT_TVEPGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_file_player, LAYOUT_VIDEOFILEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_main_category_item, LAYOUT_VODMAINCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_or_serials_main, LAYOUT_VODORSERIALSMAIN);
    // This is the last of 81 puts, one per constant. Putting the same resource id twice replaces
    // the earlier value instead of adding a second entry, so one of the two layouts would silently
    // lose its mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_or_series_main_left, LAYOUT_VODORSERIESMAINLEFT);
  }

  /**
   * Builds the binding for a single inflated root view. The path runs from resource id to internal
   * number, from number to block index, from index to switch method, and then through the tag
   * check to the constructor. An unknown resource id returns null without reading the tag. A known
   * id whose view has a null tag throws RuntimeException here. A known id with a different tag
   * throws IllegalArgumentException from the switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id outside the table this yields 0, which fails the positive test below and
    // leads straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of layouts outside this mapper
      // pass through without any tag check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched against the expected tag
        // string, so this fails at once rather than building a binding on an unidentified view.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: number 1 gives (1 - 1) / 50 = 0, number 50 gives 49 / 50 = 0, number 51
      // gives 50 / 50 = 1 and number 81 gives 80 / 50 = 1. Indexes 0 and 1 therefore cover all 81
      // numbers, and integer division needs no bounds check.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown resource id, or when the block index has no case. With numbers
    // limited to 1 through 81 every index is 0 or 1, so the second route stays closed while the
    // numbering holds.
    return null;
  }

  /**
   * Handles internal numbers 1 through 50. Each case accepts only one exact tag string: "layout/",
   * then the layout name, then "_0". These are the same strings used as keys in
   * InnerLayoutIdLookup. Because the literal sits on the left of equals, a tag of any other type,
   * such as an Integer, fails the comparison and reaches the throw instead of raising a
   * NullPointerException or a ClassCastException.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
        // Example: for activity_appointmernt, a tag of "layout/activity_appointmernt_0" yields a
        // new ActivityAppointmerntBindingImpl built from the given component and view. A tag such
        // as "layout/activity_contactus_0" reaches the throw, and the message carries the received
        // tag so the mismatch is visible in the exception.
        case  LAYOUT_ACTIVITYAPPOINTMERNT: {
          if ("layout/activity_appointmernt_0".equals(tag)) {
            return new ActivityAppointmerntBindingImpl(component, view);
          }
          // Every case ends in either a return or a throw, never a break. No case falls through
          // into the next one, and a mismatched tag for a known layout never produces null.
          throw new IllegalArgumentException("The tag for activity_appointmernt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANNELLISTMANAGE: {
          if ("layout/activity_channellist_manage_0".equals(tag)) {
            return new ActivityChannellistManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channellist_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contactus_0".equals(tag)) {
            return new ActivityContactusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contactus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYFAV: {
          if ("layout/activity_history_fav_0".equals(tag)) {
            return new ActivityHistoryFavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEMAIN: {
          if ("layout/activity_home_main_0".equals(tag)) {
            return new ActivityHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEEPG: {
          if ("layout/activity_live_epg_0".equals(tag)) {
            return new ActivityLiveEpgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_epg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEMAIN: {
          if ("layout/activity_live_main_0".equals(tag)) {
            return new ActivityLiveMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEFREEMAIN: {
          if ("layout/activity_livefree_main_0".equals(tag)) {
            return new ActivityLivefreeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_livefree_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMAIN: {
          if ("layout/activity_login_main_0".equals(tag)) {
            return new ActivityLoginMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINQRCODE: {
          if ("layout/activity_main_qrcode_0".equals(tag)) {
            return new ActivityMainQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINRENEW: {
          if ("layout/activity_main_renew_0".equals(tag)) {
            return new ActivityMainRenewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEDOWNLOAD: {
          if ("layout/activity_moviedownload_0".equals(tag)) {
            return new ActivityMoviedownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_moviedownload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYTVOKLIST: {
          if ("layout/activity_playtv_oklist_0".equals(tag)) {
            return new ActivityPlaytvOklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playtv_oklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQURANMAIN: {
          if ("layout/activity_quran_main_0".equals(tag)) {
            return new ActivityQuranMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quran_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        // Cases follow the numeric order of the constants, but switch matching does not depend on
        // that order; only the block a number falls in decides which method must hold its case.
        case  LAYOUT_APPSITEM: {
          if ("layout/apps_item_0".equals(tag)) {
            return new AppsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apps_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEEPGLIST: {
          if ("layout/dialog_live_epglist_0".equals(tag)) {
            return new DialogLiveEpglistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_epglist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEEPGMENU: {
          if ("layout/dialog_live_epgmenu_0".equals(tag)) {
            return new DialogLiveEpgmenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_epgmenu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEINFORBAR: {
          if ("layout/dialog_live_inforbar_0".equals(tag)) {
            return new DialogLiveInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_inforbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEMAINOKLIST: {
          if ("layout/dialog_live_main_oklist_0".equals(tag)) {
            return new DialogLiveMainOklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_main_oklist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVIEINFORBAR: {
          if ("layout/dialog_movie_inforbar_0".equals(tag)) {
            return new DialogMovieInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_movie_inforbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVIEPLAYMENULAYOUT: {
          if ("layout/dialog_movieplay_menu_layout_0".equals(tag)) {
            return new DialogMovieplayMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_movieplay_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYBACKINFORBAR: {
          if ("layout/dialog_playback_inforbar_0".equals(tag)) {
            return new DialogPlaybackInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_playback_inforbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDINFORBAR: {
          if ("layout/dialog_record_inforbar_0".equals(tag)) {
            return new DialogRecordInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record_inforbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDLIST: {
          if ("layout/dialog_recordlist_0".equals(tag)) {
            return new DialogRecordlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recordlist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        // Each constructor receives the caller's DataBindingComponent unchanged, so a component
        // passed to getDataBinder reaches every binding built here.
        case  LAYOUT_FRAGMENTAPPS: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new FragmentAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHANNEL: {
          if ("layout/fragment_home_channel_0".equals(tag)) {
            return new FragmentHomeChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIDS: {
          if ("layout/fragment_kids_0".equals(tag)) {
            return new FragmentKidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kids is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIE: {
          if ("layout/fragment_movie_0".equals(tag)) {
            return new FragmentMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEFAVORITE: {
          if ("layout/fragment_profile_favorite_0".equals(tag)) {
            return new FragmentProfileFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECCHANNEL: {
          if ("layout/fragment_rec_channel_0".equals(tag)) {
            return new FragmentRecChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rec_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECSPORTS: {
          if ("layout/fragment_rec_sports_0".equals(tag)) {
            return new FragmentRecSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rec_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIES: {
          if ("layout/fragment_series_0".equals(tag)) {
            return new FragmentSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVFOOTBALL: {
          if ("layout/fragment_tv_football_0".equals(tag)) {
            return new FragmentTvFootballBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_football is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVMENU: {
          if ("layout/fragment_tv_menu_0".equals(tag)) {
            return new FragmentTvMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVMOVIE: {
          if ("layout/fragment_tv_movie_0".equals(tag)) {
            return new FragmentTvMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVOKLIST: {
          if ("layout/fragment_tv_oklist_0".equals(tag)) {
            return new FragmentTvOklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_oklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVSERIES: {
          if ("layout/fragment_tv_series_0".equals(tag)) {
            return new FragmentTvSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVTOP: {
          if ("layout/fragment_tv_top_0".equals(tag)) {
            return new FragmentTvTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERSION: {
          if ("layout/fragment_version_0".equals(tag)) {
            return new FragmentVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_version is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECATEGORYITEM: {
          if ("layout/home_category_item_0".equals(tag)) {
            return new HomeCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVELISTCATEGORYITEM: {
          if ("layout/home_livelist_category_item_0".equals(tag)) {
            return new HomeLivelistCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_livelist_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVELISTITEM: {
          if ("layout/home_livelist_item_0".equals(tag)) {
            return new HomeLivelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_livelist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_JOINTVPREMIUMMENULAYOUT: {
          if ("layout/jointv_premium_menu_layout_0".equals(tag)) {
            return new JointvPremiumMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jointv_premium_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEEPGDATEITEM: {
          if ("layout/live_epgdate_item_0".equals(tag)) {
            return new LiveEpgdateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_epgdate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEEPGTIMEITEM: {
          if ("layout/live_epgtime_item_0".equals(tag)) {
            return new LiveEpgtimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_epgtime_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEMAINCATEGORYITEM: {
          if ("layout/live_main_category_item_0".equals(tag)) {
            return new LiveMainCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_main_category_item is invalid. Received: " + tag);
        }
        // Number 50, the highest that getDataBinder routes to this method; any layout numbered
        // above it must have its case in internalGetViewDataBinding1.
        case  LAYOUT_LIVEMAINCHANNELITEM: {
          if ("layout/live_main_channel_item_0".equals(tag)) {
            return new LiveMainChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_main_channel_item is invalid. Received: " + tag);
        }
    }
    // Reached only with a number that has no case here, for instance 51 through 81. getDataBinder
    // never sends those numbers here, so from that caller this line is not hit while the numbering
    // holds.
    return null;
  }

  /**
   * Handles internal numbers 51 through 81, using the same exact-tag rule and the same
   * throw-on-mismatch behaviour as internalGetViewDataBinding0.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
        // First case of the second block: living_main_loading is number 51, and (51 - 1) / 50 = 1
        // routes it to this method.
        case  LAYOUT_LIVINGMAINLOADING: {
          if ("layout/living_main_loading_0".equals(tag)) {
            return new LivingMainLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_main_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHACTIVITYMAIN: {
          if ("layout/match_activity_main_0".equals(tag)) {
            return new MatchActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHDATEITEM: {
          if ("layout/match_date_item_0".equals(tag)) {
            return new MatchDateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHLEAGUEITEM: {
          if ("layout/match_league_item_0".equals(tag)) {
            return new MatchLeagueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_league_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHMATCHITEM: {
          if ("layout/match_matchitem_0".equals(tag)) {
            return new MatchMatchitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_matchitem is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHSTATUSBAR: {
          if ("layout/match_statusbar_0".equals(tag)) {
            return new MatchStatusbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_statusbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUEPGTIMEITEM: {
          if ("layout/menu_epgtime_item_0".equals(tag)) {
            return new MenuEpgtimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_epgtime_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVIEDETAILPLAYER: {
          if ("layout/movie_detail_player_0".equals(tag)) {
            return new MovieDetailPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for movie_detail_player is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVIEDOWNLOADLISTITEM: {
          if ("layout/movie_download_list_item_0".equals(tag)) {
            return new MovieDownloadListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for movie_download_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVIELISTITEM: {
          if ("layout/movie_list_item_0".equals(tag)) {
            return new MovieListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for movie_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVIELISTITEMHORIZONTAL: {
          if ("layout/movie_list_item_horizontal_0".equals(tag)) {
            return new MovieListItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for movie_list_item_horizontal is invalid. Received: " + tag);
        }
        // The tag tested here must match the key in InnerLayoutIdLookup exactly, including the
        // "layout/" prefix and the "_0" ending, or getLayoutId and getDataBinder disagree about
        // the same view.
        case  LAYOUT_MYLISTITEM: {
          if ("layout/my_list_item_0".equals(tag)) {
            return new MyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSMDIALOGJOINTV: {
          if ("layout/mysm_dialog_jointv_0".equals(tag)) {
            return new MysmDialogJointvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mysm_dialog_jointv is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINESUBTITLELANGUAGEITEM: {
          if ("layout/onlinesubtitle_language_item_0".equals(tag)) {
            return new OnlinesubtitleLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onlinesubtitle_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINESUBTITLEMOVEITEM: {
          if ("layout/onlinesubtitle_move_item_0".equals(tag)) {
            return new OnlinesubtitleMoveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onlinesubtitle_move_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINESUBTITLESERIESITEM: {
          if ("layout/onlinesubtitle_series_item_0".equals(tag)) {
            return new OnlinesubtitleSeriesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onlinesubtitle_series_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINESUBTITLESUBTITLEITEM: {
          if ("layout/onlinesubtitle_subtitle_item_0".equals(tag)) {
            return new OnlinesubtitleSubtitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onlinesubtitle_subtitle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERRECOMMEDITEM: {
          if ("layout/player_recommed_item_0".equals(tag)) {
            return new PlayerRecommedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_recommed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERRECOMMEDITEMHORIZONTAL: {
          if ("layout/player_recommed_item_horizontal_0".equals(tag)) {
            return new PlayerRecommedItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_recommed_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEMORESETTING: {
          if ("layout/profile_more_setting_0".equals(tag)) {
            return new ProfileMoreSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_more_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMAIN: {
          if ("layout/search_main_0".equals(tag)) {
            return new SearchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMAINONLINESHOP: {
          if ("layout/settings_main_onlineshop_0".equals(tag)) {
            return new SettingsMainOnlineshopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_onlineshop is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMAINRENEW: {
          if ("layout/settings_main_renew_0".equals(tag)) {
            return new SettingsMainRenewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMAINSHOP: {
          if ("layout/settings_main_shop_0".equals(tag)) {
            return new SettingsMainShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_TVCATEGORYITEM: {
          if ("layout/tv_category_item_0".equals(tag)) {
            return new TvCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TVCHANNELITEM: {
          if ("layout/tv_channel_item_0".equals(tag)) {
            return new TvChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TVEPGTIMEITEM: {
          if ("layout/tv_epgtime_item_0".equals(tag)) {
            return new TvEpgtimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_epgtime_item is invalid. Received: " + tag);
        }
        // A tag for a different layout than the resource id asked for, for example the tag of
        // tv_epgtime_item on a view passed with video_file_player's id, ends in the
        // IllegalArgumentException below rather than a wrong binding type.
        case  LAYOUT_VIDEOFILEPLAYER: {
          if ("layout/video_file_player_0".equals(tag)) {
            return new VideoFilePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_file_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VODMAINCATEGORYITEM: {
          if ("layout/vod_main_category_item_0".equals(tag)) {
            return new VodMainCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_main_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VODORSERIALSMAIN: {
          if ("layout/vod_or_serials_main_0".equals(tag)) {
            return new VodOrSerialsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_or_serials_main is invalid. Received: " + tag);
        }
        // Number 81, the highest. A layout added after it needs a constant, a lookup entry and a
        // case here. Once the numbers pass 100, it also needs a new method and a new index case in
        // getDataBinder.
        case  LAYOUT_VODORSERIESMAINLEFT: {
          if ("layout/vod_or_series_main_left_0".equals(tag)) {
            return new VodOrSeriesMainLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_or_series_main_left is invalid. Received: " + tag);
        }
    }
    // Reached only for numbers without a case here, such as 1 through 50, which getDataBinder
    // sends to internalGetViewDataBinding0 instead.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views; only the first view's tag is
   * checked. The switch below holds no cases, so every call returns null. The one other outcome is
   * the RuntimeException when a layout known to this mapper arrives with an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return null before any lookup, so views[0] is only read when at least
    // one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id table as the single-view overload. Unknown ids give 0 and skip the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every internal number falls through to the null return below, whatever the
      // tag holds.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, using the same tag strings that
   * the switch methods compare against. Both null and unknown tags give 0, so callers can treat 0
   * as "not a layout of this mapper", which matches how getDataBinder treats 0 from
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returning early avoids handing null to the HashMap. HashMap would accept a null key, but
      // it would simply find nothing, so the result would be 0 either way.
      return 0;
    }
    // The first access to InnerLayoutIdLookup is what loads its 81 entries, because Java runs a
    // nested class's static block only on first use of that class. Example: "layout/search_main_0"
    // yields R.layout.search_main.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come first, because unboxing a null Integer directly into the int
    // return would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id. Ids 0 through 123 are filled, so 5 gives
   * "accountInfo" and 0 gives "_all". Any other id, negative or above 123, returns null because
   * SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers the static block of InnerBrLookup, so the name table costs
    // nothing until a name is actually requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers that the data binding library consults for layouts and variable ids that
   * this one does not cover. Each call creates fresh instances of both, so callers that keep the
   * list own those objects. The order of the two entries is the order in which they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 equals the number of add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the data binding base adapters module, which covers the library's own bindings.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.chad.library package, which contributes its own layouts and variable ids.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the pairs of variable id and name in a nested class, so the table is built when
   * convertBrIdToString first reads it rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 124 matches the keys 0 through 123 put below, so the backing arrays are sized once.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(124);

    static {
      // Keys 1 to 4 are put before 0. SparseArray keeps its keys sorted as they are inserted, so
      // the order of these puts has no effect on lookups.
      sKeys.put(1, "Matches");
      sKeys.put(2, "Matches1");
      sKeys.put(3, "Matches2");
      sKeys.put(4, "Matches3");
      // Id 0 carries "_all", the name the data binding library uses for a change notification that
      // covers every bound variable at once.
      sKeys.put(0, "_all");
      sKeys.put(5, "accountInfo");
      sKeys.put(6, "allProList");
      sKeys.put(7, "appslist");
      sKeys.put(8, "audioList");
      sKeys.put(9, "cateList");
      sKeys.put(10, "curPlayFile");
      sKeys.put(11, "curfile");
      sKeys.put(12, "currAudio");
      sKeys.put(13, "currCategory");
      sKeys.put(14, "currEpgDate");
      sKeys.put(15, "currEpgProgram");
      sKeys.put(16, "currEpgTime");
      sKeys.put(17, "currHomeCategory");
      sKeys.put(18, "currHomeProgram");
      sKeys.put(19, "currLanguage");
      sKeys.put(20, "currLive");
      sKeys.put(21, "currLoginEmailName");
      sKeys.put(22, "currLoginEmailPwd");
      sKeys.put(23, "currLoginViewType");
      sKeys.put(24, "currMovie");
      sKeys.put(25, "currOffset");
      sKeys.put(26, "currPlaybackProgress");
      sKeys.put(27, "currQrUrl");
      sKeys.put(28, "currSearchName");
      sKeys.put(29, "currSelectEpgData");
      sKeys.put(30, "currSelectProgram");
      sKeys.put(31, "currSeries");
      sKeys.put(32, "currShowingEpgProgram");
      sKeys.put(33, "currSubtitle");
      sKeys.put(34, "currType");
      sKeys.put(35, "currUrl");
      sKeys.put(36, "currVersion");
      sKeys.put(37, "currVod");
      sKeys.put(38, "date");
      sKeys.put(39, "datelist");
      sKeys.put(40, "detail");
      sKeys.put(41, "duration");
      sKeys.put(42, "epgDataList");
      sKeys.put(43, "epgInfo");
      sKeys.put(44, "epgList");
      sKeys.put(45, "epgTimeItem");
      sKeys.put(46, "favList");
      // Names sit in alphabetical order, and the ids follow that order. Since lookups go by id
      // alone, a name inserted in the middle would shift nothing here unless its id is reused.
      sKeys.put(47, "file");
      sKeys.put(48, "freshStatus");
      sKeys.put(49, "hisList");
      sKeys.put(50, "homeCateList");
      sKeys.put(51, "homeCategorys");
      sKeys.put(52, "homeLiveProgramItem");
      sKeys.put(53, "homeProgramList");
      sKeys.put(54, "indexEpgPage");
      sKeys.put(55, "isDelStatus");
      sKeys.put(56, "isFav");
      sKeys.put(57, "isHidden");
      sKeys.put(58, "isLock");
      sKeys.put(59, "isLocked");
      sKeys.put(60, "isPause");
      sKeys.put(61, "isPhone");
      sKeys.put(62, "isPlaying");
      sKeys.put(63, "isShowCategoryList");
      sKeys.put(64, "isShowChannelList");
      sKeys.put(65, "isShowEpgList");
      sKeys.put(66, "isShowInfo");
      sKeys.put(67, "isShowLock");
      sKeys.put(68, "isShowMobileApp");
      sKeys.put(69, "isShowOklist");
      sKeys.put(70, "isShowQrbt");
      sKeys.put(71, "isShowRecord");
      sKeys.put(72, "isShowSearchView");
      sKeys.put(73, "isShowSetting");
      sKeys.put(74, "isShowSubList");
      sKeys.put(75, "isSub");
      sKeys.put(76, "languageList");
      sKeys.put(77, "league");
      sKeys.put(78, "leaguelist");
      sKeys.put(79, "list");
      sKeys.put(80, "live");
      sKeys.put(81, "liveList");
      sKeys.put(82, "loadingFlowRate");
      sKeys.put(83, "mac");
      sKeys.put(84, "matchlist");
      sKeys.put(85, "maxEpgPage");
      sKeys.put(86, "maxPlaybackProgress");
      sKeys.put(87, "moreList");
      sKeys.put(88, "movie");
      sKeys.put(89, "movieList");
      sKeys.put(90, "myAppsItem");
      sKeys.put(91, "myEpgDate1");
      sKeys.put(92, "myEpgDate2");
      sKeys.put(93, "myEpgDate3");
      sKeys.put(94, "myEpgDate4");
      sKeys.put(95, "myPlayingProgram");
      sKeys.put(96, "myShowingProgram");
      sKeys.put(97, "okListCategory");
      sKeys.put(98, "okListLive");
      sKeys.put(99, "playingEpgData");
      sKeys.put(100, "playingMovieDetailEp");
      sKeys.put(101, "playurl");
      sKeys.put(102, "programList");
      sKeys.put(103, "progress");
      sKeys.put(104, "recList");
      sKeys.put(105, "recMovie");
      sKeys.put(106, "reclist");
      sKeys.put(107, "recordnum");
      sKeys.put(108, "recordtime");
      sKeys.put(109, "resultData");
      sKeys.put(110, "selectVod");
      sKeys.put(111, "seriesList");
      sKeys.put(112, "skipProList");
      sKeys.put(113, "status");
      sKeys.put(114, "subtitleList");
      sKeys.put(115, "subtitles");
      sKeys.put(116, "textProList");
      sKeys.put(117, "textSkipList");
      sKeys.put(118, "updateInfo");
      sKeys.put(119, "updateSizeCurr");
      sKeys.put(120, "updateSizeMax");
      sKeys.put(121, "updateSizePer");
      sKeys.put(122, "urlPlay");
      // Highest id, 123. A variable id beyond it needs its own put here; otherwise
      // convertBrIdToString returns null for it.
      sKeys.put(123, "vodList");
    }
  }

  /**
   * Maps each tag string to its R.layout id, the inverse of the check the switch methods make.
   * Like InnerBrLookup, it is loaded lazily, on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(81) rounds its table up to 128 buckets, which gives a resize threshold of 96 at the
     * default load factor of 0.75. The 81 puts below therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Every key here must equal, character for character, the string tested in the matching case
      // of internalGetViewDataBinding0 or internalGetViewDataBinding1, and every value must be the
      // resource id put into INTERNAL_LAYOUT_ID_LOOKUP for that layout.
      sKeys.put("layout/activity_appointmernt_0", R.layout.activity_appointmernt);
      sKeys.put("layout/activity_channellist_manage_0", R.layout.activity_channellist_manage);
      sKeys.put("layout/activity_contactus_0", R.layout.activity_contactus);
      sKeys.put("layout/activity_history_fav_0", R.layout.activity_history_fav);
      sKeys.put("layout/activity_home_main_0", R.layout.activity_home_main);
      sKeys.put("layout/activity_live_epg_0", R.layout.activity_live_epg);
      sKeys.put("layout/activity_live_main_0", R.layout.activity_live_main);
      sKeys.put("layout/activity_livefree_main_0", R.layout.activity_livefree_main);
      sKeys.put("layout/activity_login_main_0", R.layout.activity_login_main);
      sKeys.put("layout/activity_main_qrcode_0", R.layout.activity_main_qrcode);
      sKeys.put("layout/activity_main_renew_0", R.layout.activity_main_renew);
      sKeys.put("layout/activity_moviedownload_0", R.layout.activity_moviedownload);
      sKeys.put("layout/activity_playtv_oklist_0", R.layout.activity_playtv_oklist);
      sKeys.put("layout/activity_quran_main_0", R.layout.activity_quran_main);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/apps_item_0", R.layout.apps_item);
      sKeys.put("layout/dialog_live_epglist_0", R.layout.dialog_live_epglist);
      sKeys.put("layout/dialog_live_epgmenu_0", R.layout.dialog_live_epgmenu);
      sKeys.put("layout/dialog_live_inforbar_0", R.layout.dialog_live_inforbar);
      sKeys.put("layout/dialog_live_main_oklist_0", R.layout.dialog_live_main_oklist);
      sKeys.put("layout/dialog_movie_inforbar_0", R.layout.dialog_movie_inforbar);
      sKeys.put("layout/dialog_movieplay_menu_layout_0", R.layout.dialog_movieplay_menu_layout);
      sKeys.put("layout/dialog_playback_inforbar_0", R.layout.dialog_playback_inforbar);
      sKeys.put("layout/dialog_record_inforbar_0", R.layout.dialog_record_inforbar);
      sKeys.put("layout/dialog_recordlist_0", R.layout.dialog_recordlist);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_apps_0", R.layout.fragment_apps);
      sKeys.put("layout/fragment_home_channel_0", R.layout.fragment_home_channel);
      sKeys.put("layout/fragment_kids_0", R.layout.fragment_kids);
      sKeys.put("layout/fragment_movie_0", R.layout.fragment_movie);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_profile_favorite_0", R.layout.fragment_profile_favorite);
      sKeys.put("layout/fragment_rec_channel_0", R.layout.fragment_rec_channel);
      sKeys.put("layout/fragment_rec_sports_0", R.layout.fragment_rec_sports);
      sKeys.put("layout/fragment_series_0", R.layout.fragment_series);
      sKeys.put("layout/fragment_tv_football_0", R.layout.fragment_tv_football);
      sKeys.put("layout/fragment_tv_menu_0", R.layout.fragment_tv_menu);
      sKeys.put("layout/fragment_tv_movie_0", R.layout.fragment_tv_movie);
      sKeys.put("layout/fragment_tv_oklist_0", R.layout.fragment_tv_oklist);
      sKeys.put("layout/fragment_tv_series_0", R.layout.fragment_tv_series);
      sKeys.put("layout/fragment_tv_top_0", R.layout.fragment_tv_top);
      sKeys.put("layout/fragment_version_0", R.layout.fragment_version);
      sKeys.put("layout/home_category_item_0", R.layout.home_category_item);
      sKeys.put("layout/home_livelist_category_item_0", R.layout.home_livelist_category_item);
      sKeys.put("layout/home_livelist_item_0", R.layout.home_livelist_item);
      sKeys.put("layout/jointv_premium_menu_layout_0", R.layout.jointv_premium_menu_layout);
      sKeys.put("layout/live_epgdate_item_0", R.layout.live_epgdate_item);
      sKeys.put("layout/live_epgtime_item_0", R.layout.live_epgtime_item);
      sKeys.put("layout/live_main_category_item_0", R.layout.live_main_category_item);
      sKeys.put("layout/live_main_channel_item_0", R.layout.live_main_channel_item);
      // This entry begins the layouts numbered 51 and above, but that split matters only in the
      // switch methods; this map is flat and ignores the internal numbers.
      sKeys.put("layout/living_main_loading_0", R.layout.living_main_loading);
      sKeys.put("layout/match_activity_main_0", R.layout.match_activity_main);
      sKeys.put("layout/match_date_item_0", R.layout.match_date_item);
      sKeys.put("layout/match_league_item_0", R.layout.match_league_item);
      sKeys.put("layout/match_matchitem_0", R.layout.match_matchitem);
      sKeys.put("layout/match_statusbar_0", R.layout.match_statusbar);
      sKeys.put("layout/menu_epgtime_item_0", R.layout.menu_epgtime_item);
      sKeys.put("layout/movie_detail_player_0", R.layout.movie_detail_player);
      sKeys.put("layout/movie_download_list_item_0", R.layout.movie_download_list_item);
      sKeys.put("layout/movie_list_item_0", R.layout.movie_list_item);
      sKeys.put("layout/movie_list_item_horizontal_0", R.layout.movie_list_item_horizontal);
      sKeys.put("layout/my_list_item_0", R.layout.my_list_item);
      sKeys.put("layout/mysm_dialog_jointv_0", R.layout.mysm_dialog_jointv);
      sKeys.put("layout/onlinesubtitle_language_item_0", R.layout.onlinesubtitle_language_item);
      sKeys.put("layout/onlinesubtitle_move_item_0", R.layout.onlinesubtitle_move_item);
      sKeys.put("layout/onlinesubtitle_series_item_0", R.layout.onlinesubtitle_series_item);
      sKeys.put("layout/onlinesubtitle_subtitle_item_0", R.layout.onlinesubtitle_subtitle_item);
      sKeys.put("layout/player_recommed_item_0", R.layout.player_recommed_item);
      sKeys.put("layout/player_recommed_item_horizontal_0", R.layout.player_recommed_item_horizontal);
      sKeys.put("layout/profile_more_setting_0", R.layout.profile_more_setting);
      sKeys.put("layout/search_main_0", R.layout.search_main);
      sKeys.put("layout/settings_main_onlineshop_0", R.layout.settings_main_onlineshop);
      sKeys.put("layout/settings_main_renew_0", R.layout.settings_main_renew);
      sKeys.put("layout/settings_main_shop_0", R.layout.settings_main_shop);
      sKeys.put("layout/tv_category_item_0", R.layout.tv_category_item);
      sKeys.put("layout/tv_channel_item_0", R.layout.tv_channel_item);
      sKeys.put("layout/tv_epgtime_item_0", R.layout.tv_epgtime_item);
      sKeys.put("layout/video_file_player_0", R.layout.video_file_player);
      sKeys.put("layout/vod_main_category_item_0", R.layout.vod_main_category_item);
      sKeys.put("layout/vod_or_serials_main_0", R.layout.vod_or_serials_main);
      // Last of 81 entries. With String keys, a repeated tag would replace the earlier resource id
      // instead of adding an entry, leaving 80 reachable layouts.
      sKeys.put("layout/vod_or_series_main_left_0", R.layout.vod_or_series_main_left);
    }
  }
}
