/*
 * Runs the Cocos2d-x game activity and links calls from the game to the ad SDK, to analytics
 * session tracking and to an exit dialog. onCreate stores the activity in a static field and
 * creates the ad request object. The static entry points used later rely on both being set.
 * Interstitial and video ads are loaded first and shown later: a preload call stores the loaded
 * ad, in a map keyed by position id or in the single full-screen field, and the matching show call
 * plays whatever is stored. Banners sit in two FrameLayouts, top and bottom, attached to the
 * window's root view, and a successful load into one empties and hides the other.
 */
package com.valnoto.mmbwdyxcqll;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.valnoto.mmbwdyxcqll.constant.Constants;
import com.valnoto.mmbwdyxcqll.utils.DebugUtil;
import com.valnoto.mmbwdyxcqll.utils.DensityUtil;
import com.valnoto.toutiao.config.TTAdManagerHolder;
import com.valnoto.toutiao.utils.TToast;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity{
	private static final String TAG = "MainActivity";

	/**
	 * Counter that timeDown sets back to 0 once its 30-minute timer fires.
	 */
	public static int getCoinTimes = 0;
	/**
	 * Holds the last positive id given to StartPay, and 1 until StartPay gets one.
	 */
	public static int mPayId = 1; //支付ID

	/**
	 * The single activity instance, set in onCreate. Every static entry point dereferences it, so
	 * none of them may run before onCreate.
	 */
	private static MainActivity mActivity;
	
    /**
     * Loaded ads keyed by numeric ad position. A key mapped to null means a later load failed
     * after an earlier success, which is why the show methods check both containsKey and non-null.
     */
    private static Map<Integer, TTInteractionAd> mTTInteractionAdMaps;
    private static Map<Integer, TTRewardVideoAd> mTTRewardVideoAdMaps;

	/**
	 * Created in initTTAdSdk; every load method calls through it.
	 */
	private static TTAdNative mTTAdNative;
	/**
	 * A single slot for a preloaded full-screen video. playFullScreenVideo clears it after one
	 * show, so each preload serves at most one show.
	 */
	private static TTFullScreenVideoAd mttFullVideoAd;
	/**
	 * Both containers stay null until the first prestrain or show call for their side. They go
	 * back to null when a load error removes them from the root view, so the next show call builds
	 * a new container.
	 */
	private static FrameLayout mBannerBottomContainer;
	private static FrameLayout mBannerTopContainer;

    /**
     * Alternation counter for ad position 2, shared by preload and show. Values 0 and 1 pick the
     * full-screen video and 2 picks the reward video and resets the counter. For example, shows
     * one and two are full-screen (0→1→2) and show three is a reward video (2→0).
     */
    private static int tipsShowAdCount = 0;
    
    /**
     * Seven amounts with the same indexes as mPayBillingInfo: index 0 pairs 100 with the 100-coin
     * label, and index 6 pairs 1288 with the level-unlock label.
     */
    private static int[] mUMPayBillingInfo = {100,588,1288,4288,7388,18888,1288};

    /**
     * Seven product labels, with the same indexes as the prices in mPayMoneyInfo. For example,
     * index 1 pairs 588 coins with a price of 5, and index 6 pairs the unlock with 10.
     */
    private String []mPayBillingInfo={"充值100金币","充值588金币","充值1288金币","充值4288金币","充值7388金币","充值18888金币","解锁关卡"};
	private int[] mPayMoneyInfo = {1,5,10,30,50,100,10};

    /**
     * One-time latch shared by every banner's download listener, so the "downloading" log line
     * appears once per process and not on every progress callback.
     */
    private static boolean mHasShowDownloadActive = false;

    /**
     * Order matters here: mActivity and both maps must be set before any game call arrives.
     * runOnUiThread called from onCreate, which is already on the UI thread, runs initTTAdSdk at
     * once, so mTTAdNative is ready when onCreate returns.
     */
    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UMGameAgent.init(this);
		mActivity = this;
		mTTInteractionAdMaps = new HashMap<>();
		mTTRewardVideoAdMaps = new HashMap<>();
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
				initTTAdSdk();
			}
		});
	}
	
    /**
     * The manager is obtained with the application context, while the permission request and the
     * ad request object are bound to this activity.
     */
    private void initTTAdSdk() {
		//初始化TTAdSdk
		TTAdManager ttAdManager = TTAdManagerHolder.getInstance(getApplicationContext());

		//步骤1:必须，在请求权限前调用此方法。
		TTAdManagerHolder.getInstance(this).requestPermissionIfNecessary(this);
		//步骤2:创建TTAdNative对象，用于调用广告请求接口
		mTTAdNative = ttAdManager.createAdNative(mActivity);
    }
	
	/**
	 * A goodsId of zero or below leaves mPayId unchanged. For example, StartPay(0) keeps the
	 * default 1, and StartPay(3) sets it to 3.
	 */
	public void StartPay(int goodsId)
	{
		
		if(goodsId>0)
			mPayId=goodsId;
	}

	/**
	 * Null or empty ids return at once. Ids other than 1 and 2 pass parsing but match no case, so
	 * nothing loads. Loading is posted to the UI thread, and any exception thrown there is
	 * swallowed.
	 */
	public static void onPrestrainInner(final String adPosStrId) {//预加载插屏广告
		if (!Constants.isShowAd || adPosStrId == null || adPosStrId.equals("") || adPosStrId.length() == 0)
			return;
		// Runs outside the try block, so a non-numeric id throws NumberFormatException back to the
		// caller.
		final int adPosId = Integer.parseInt(adPosStrId);
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			    try {
					DebugUtil.toast(mActivity,"预加载插屏广告：" + adPosId);
					switch (adPosId) {
						case 1:
							loadTTInteractionAD(adPosId, Constants.INTERSTITIAL_SETTLEMENT);
							break;
						case 2:
							// Uses the same test as onShowInner, before the counter changes, so
							// the ad type preloaded here is the type the next show for position 2
							// will try to play.
							if (tipsShowAdCount < 2) {
								initFullScreenVideoAD(Constants.FULLSCREEN_VIDEO_TIPS, 1);
							} else {
								initTTRewardVideoAD(adPosId, Constants.REWARD_VIDEO_TIPS);
							}
							break;
					}
				} catch (Exception e) {}
			}
		});
	}

	/**
	 * Takes the same id checks as onPrestrainInner. It only plays what an earlier preload stored,
	 * and a position with nothing loaded shows nothing.
	 */
	public static void onShowInner(final String adPosStrId) {//展示插屏广告
		if (!Constants.isShowAd || adPosStrId == null || adPosStrId.equals("") || adPosStrId.length() == 0)
			return;
		final int adPosId = Integer.parseInt(adPosStrId);
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
                try{
                    DebugUtil.toast(mActivity, "展示插屏广告：" + adPosId);
                    switch (adPosId) {
                        case 1:
                            showTTInterstitial(adPosId);
                            break;
                        case 2:
                            // The counter is updated whether or not a full-screen ad was actually
                            // loaded, so the alternation advances even when a show does nothing.
                            if (tipsShowAdCount < 2) {
                                playFullScreenVideo();
                                tipsShowAdCount++;
                            } else {
                                playTTVideo(adPosId);
                                tipsShowAdCount = 0;
                            }
                            break;
                    }
                }catch (Exception e){}
			}
		});
	}

	/**
	 * The ad is not removed from the map after showing, so a second show for the same position
	 * uses the same stored object until a new load replaces it.
	 */
	private static void showTTInterstitial(int adPosId) {
		if (mTTInteractionAdMaps.containsKey(adPosId)) {
			if (mTTInteractionAdMaps.get(adPosId) != null) {
				mTTInteractionAdMaps.get(adPosId).showInteractionAd(mActivity);
			}
		}
	}

	/**
	 * Like showTTInterstitial, this leaves the stored reward ad in the map after calling show.
	 */
	private static void playTTVideo(int adPosId) {
		if (mTTRewardVideoAdMaps.containsKey(adPosId)) {
			if (mTTRewardVideoAdMaps.get(adPosId) != null) {
				mTTRewardVideoAdMaps.get(adPosId).showRewardVideoAd(mActivity);
			}
		}
	}

	private static void playFullScreenVideo() {
		if (mttFullVideoAd != null) {
			mttFullVideoAd.showFullScreenVideoAd(mActivity);
			// Cleared after one show, so a second show without a new preload finds null and does
			// nothing.
			mttFullVideoAd = null;
		}
	}

    /**
     * Only creates and attaches an empty container and loads no ad. An exact "TOP" selects the top
     * container and any other value selects the bottom one. Unlike BannerADshow, this method calls
     * equals without a null check, so the id must be non-null.
     */
    public static void GameBannerADprestrain(final String bannerPosStrId) {//预加载banner
		if (!Constants.isShowAd)
			return;
		DebugUtil.i(TAG, "do BannerADprestrain()");
		if(bannerPosStrId.equals("TOP"))
		//加载广告布局
		{
			if(mBannerTopContainer == null)
			{
				addBannerViewToTopContentView(mActivity);
			}
		}

		else
		{
			if(mBannerBottomContainer == null)
			{
				addBannerViewToBottomContentView(mActivity);
			}
		}

	}

	/**
	 * Each call starts a new banner load even when the container already exists. A successful load
	 * replaces the container's content and clears the other side's container.
	 */
	public static void BannerADshow(final String bannerPosStrId)//展示Banner TOP - 顶部banner，其他 - 底部banner
	{
		if (!Constants.isShowAd)
			return;

		DebugUtil.i(TAG, "do BannerAdShow()");
		// Posted before the id check, so this debug toast also appears for null or empty ids,
		// which then return without loading.
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				DebugUtil.toast(mActivity,"展示Banner广告位ID：" + bannerPosStrId);
			}
		});

		if (bannerPosStrId == null || bannerPosStrId.equals("") || bannerPosStrId.length() == 0)
			return;

		if(bannerPosStrId.equals("TOP"))
		//加载广告布局
		{
			// The container is made visible at once, before the new load finishes, so any earlier
			// banner view still inside shows until it is replaced.
			if(mBannerTopContainer != null)
			{
				mActivity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						mBannerTopContainer.setVisibility(View.VISIBLE);
					}
				});
				loadBannerAdTop(Constants.BANNER_POS_ONE_ID);
			}

			else if(mBannerTopContainer == null)
			{
				// The container field is set right away but attached only by a posted runnable.
				// The load that follows can post its callbacks to the container before it is
				// attached.
				addBannerViewToTopContentView(mActivity);
				loadBannerAdTop(Constants.BANNER_POS_ONE_ID);
			}

		}

		else
		{
			if(mBannerBottomContainer != null)
			{
				mActivity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						mBannerBottomContainer.setVisibility(View.VISIBLE);
					}
				});
				loadBannerAdBottom(Constants.BANNER_POS_TWO_ID);
			}

			else if(mBannerBottomContainer == null)
			{
				addBannerViewToBottomContentView(mActivity);
				loadBannerAdBottom(Constants.BANNER_POS_TWO_ID);
			}

		}

	}

	/**
	 * Only hides the containers. They stay attached with their banner views, so a later
	 * BannerADshow makes them visible again and reloads them. As in the prestrain call, the id
	 * must be non-null.
	 */
	public static void CloseBannerAD(final String bannerPosStrId)
	{
		if (!Constants.isShowAd)
			return;
		DebugUtil.i(TAG, "do CloseBannerAd()");
		if(bannerPosStrId.equals("TOP"))

		{
			if(mBannerTopContainer != null)
			{
				mActivity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						mBannerTopContainer.setVisibility(View.INVISIBLE);
					}
				});
			}
		}

		else
		{
			if(mBannerBottomContainer != null)
			{
				mActivity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						mBannerBottomContainer.setVisibility(View.INVISIBLE);
					}
				});
			}

		}
	}


	/**
	 * The FrameLayout is created on the calling thread and stored at once, but adding it to the
	 * root view is posted to the UI thread. A null check on the field therefore does not show
	 * whether the container is attached yet.
	 */
	private static void addBannerViewToTopContentView(Context context) {
		mBannerTopContainer = new FrameLayout(context);
		//用来设置BannerView的宽高
		//必须要调用该方法把SDK生成的广告View添加进父容器中才能展示出来

		final ViewGroup rootView = (ViewGroup)((Activity)context)
				.getWindow().getDecorView().getRootView();

		// Banner size comes from constants in dp, converted to pixels for this screen; the gravity
		// pins the container to the top centre of the decor view.
		final FrameLayout.LayoutParams framLayoutParamTmp = new FrameLayout.LayoutParams(
				DensityUtil.dp2px(context, Constants.BANNER_WIDTH), DensityUtil.dp2px(context, Constants.BANNER_HEIGHT));
		framLayoutParamTmp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				rootView.addView(mBannerTopContainer, framLayoutParamTmp);
			}
		});
		DebugUtil.i(TAG, "bannerViewContainer parent:" + rootView);
	}

	private static void addBannerViewToBottomContentView(Context context) {
		mBannerBottomContainer = new FrameLayout(context);
		//用来设置BannerView的宽高
		//必须要调用该方法把SDK生成的广告View添加进父容器中才能展示出来

		final ViewGroup rootView = (ViewGroup)((Activity)context)
				.getWindow().getDecorView().getRootView();

		// Same size as the top container, but pinned to the bottom centre.
		final FrameLayout.LayoutParams framLayoutParamTmp = new FrameLayout.LayoutParams(
				DensityUtil.dp2px(context, Constants.BANNER_WIDTH), DensityUtil.dp2px(context, Constants.BANNER_HEIGHT));
		framLayoutParamTmp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				rootView.addView(mBannerBottomContainer, framLayoutParamTmp);
			}
		});
		DebugUtil.i(TAG, "bannerViewContainer parent:" + rootView);
	}

	/**
	 * Requests a banner for the given position with a 640x100 image size. All listener work is
	 * posted to the top container so that it runs on the UI thread.
	 */
	private static void loadBannerAdTop(String pos)
	{
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(pos) //广告位id
				.setSupportDeepLink(true)
				.setImageAcceptedSize(640, 100)
				.build();
		mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {

			@Override
			public void onError(final int code, final String message) {
				// The container is detached from the root view on error and the field cleared, so
				// a later show call makes and attaches a new one.
				mBannerTopContainer.post(new Runnable() {
					@Override
					public void run() {
						DebugUtil.i(TAG,
								"load error : " + code + ", " + message);

						ViewGroup rootView = (ViewGroup)mActivity
								.getWindow().getDecorView().getRootView();
						rootView.removeView(mBannerTopContainer);
						mBannerTopContainer = null;
					}
				});
			}

			@Override
			public void onBannerAdLoad(final TTBannerAd ad) {
				// A null ad or a null view returns without touching either container, so whatever
				// was shown before stays in place.
				if (ad == null) {
					return;
				}
				final View bannerView = ad.getBannerView();
				if (bannerView == null) {
					return;
				}
				//设置轮播的时间间隔  间隔在30s到120秒之间的值，不设置默认不轮播
				ad.setSlideIntervalTime(Constants.BANNER_CAROUSEL_TIME);
				// Only one banner is kept on screen: loading the top one empties and hides the
				// bottom container, when there is one.
				mBannerTopContainer.post(new Runnable() {
					@Override
					public void run() {
						if (mBannerBottomContainer != null) {
							mBannerBottomContainer.removeAllViews();
							mBannerBottomContainer.setVisibility(View.INVISIBLE);
						}
						mBannerTopContainer.removeAllViews();
						mBannerTopContainer.addView(bannerView);
					}
				});
				//设置广告互动监听回调
				ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {

					@Override
					public void onAdClicked(View view, final int type) {
						mBannerTopContainer.post(new Runnable() {
							@Override
							public void run() {
								DebugUtil.i(TAG, "广告被点击");
							}
						});
					}

					@Override
					public void onAdShow(View view, final int type) {
						mBannerTopContainer.post(new Runnable() {
							@Override
							public void run() {
								DebugUtil.i(TAG, "广告展示");
							}
						});
						// Runs on every onAdShow. With carousel rotation, that can happen more
						// than once per load, and each time the download listener and the dislike
						// icon callback are set again.
						bindDownloadListener(ad);
						ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
							@Override
							public void onSelected(int position, final String value) {
								mBannerTopContainer.post(new Runnable() {
									@Override
									public void run() {
										TToast.show(mActivity, "点击 " + value);
										//用户选择不喜欢原因后，移除广告展示
										mBannerTopContainer.removeAllViews();
										// The container is emptied and hidden but stays attached,
										// so the next BannerADshow call for the top loads into the
										// same container.
										mBannerTopContainer.setVisibility(View.INVISIBLE);
									}
								});
							}

							@Override
							public void onCancel() {
								mBannerTopContainer.post(new Runnable() {
									@Override
									public void run() {
										DebugUtil.i(TAG, "点击取消");
									}
								});
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Same flow as loadBannerAdTop, with the roles of the two containers swapped.
	 */
	private static void loadBannerAdBottom(String pos)
	{
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(pos) //广告位id
				.setSupportDeepLink(true)
				.setImageAcceptedSize(640, 100)
				.build();
		mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {

			// Removes the bottom container from the root view and clears the field, so a later
			// show builds and attaches a new one.
			@Override
			public void onError(final int code, final String message) {
				mBannerBottomContainer.post(new Runnable() {
					@Override
					public void run() {
						DebugUtil.i(TAG,
								"load error : " + code + ", " + message);

						ViewGroup rootView = (ViewGroup)mActivity
								.getWindow().getDecorView().getRootView();
						rootView.removeView(mBannerBottomContainer);
						mBannerBottomContainer = null;
					}
				});
			}

			@Override
			public void onBannerAdLoad(final TTBannerAd ad) {
				if (ad == null) {
					return;
				}
				final View bannerView = ad.getBannerView();
				if (bannerView == null) {
					return;
				}
				//设置轮播的时间间隔  间隔在30s到120秒之间的值，不设置默认不轮播
				ad.setSlideIntervalTime(Constants.BANNER_CAROUSEL_TIME);
				// Mirror of the top loader: a bottom banner empties and hides the top container,
				// when there is one.
				mBannerBottomContainer.post(new Runnable() {
					@Override
					public void run() {
						if (mBannerTopContainer != null) {
							mBannerTopContainer.removeAllViews();
							mBannerTopContainer.setVisibility(View.INVISIBLE);
						}
						mBannerBottomContainer.removeAllViews();
						mBannerBottomContainer.addView(bannerView);
					}
				});
				//设置广告互动监听回调
				ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {

					@Override
					public void onAdClicked(View view, final int type) {
						mBannerBottomContainer.post(new Runnable() {
							@Override
							public void run() {
								DebugUtil.i(TAG, "广告被点击");
							}
						});
					}

					@Override
					public void onAdShow(View view, final int type) {
						mBannerBottomContainer.post(new Runnable() {
							@Override
							public void run() {
								DebugUtil.i(TAG, "广告展示");
							}
						});
						bindDownloadListener(ad);
						ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
							@Override
							public void onSelected(int position, final String value) {
								mBannerBottomContainer.post(new Runnable() {
									@Override
									public void run() {
										TToast.show(mActivity, "点击 " + value);
										//用户选择不喜欢原因后，移除广告展示
										mBannerBottomContainer.removeAllViews();
										mBannerBottomContainer.setVisibility(View.INVISIBLE);
									}
								});
							}

							@Override
							public void onCancel() {
								mBannerBottomContainer.post(new Runnable() {
									@Override
									public void run() {
										DebugUtil.i(TAG, "点击取消");
									}
								});
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Sets the download callbacks on a banner, and they only log. The "active" message goes
	 * through the static latch, so it appears once for the whole process, not once per banner.
	 */
	private static void bindDownloadListener(TTBannerAd ad) {
		ad.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle() {
				DebugUtil.i(TAG, "点击图片开始下载");
			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
				if (!mHasShowDownloadActive) {
					mHasShowDownloadActive = true;
					DebugUtil.i(TAG, "下载中，点击图片暂停");
				}
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
				DebugUtil.i(TAG, "下载暂停，点击图片继续");
			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
				DebugUtil.i(TAG, "下载失败，点击图片重新下载");
			}

			@Override
			public void onInstalled(String fileName, String appName) {
				DebugUtil.i(TAG, "安装完成，点击图片打开");
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName, String appName) {
				DebugUtil.i(TAG, "点击图片安装");
			}
		});
	}

	/**
	 * Requests an interstitial with a 266dp square image size converted to pixels. On success the
	 * ad is stored under adPosId for showTTInterstitial.
	 */
	private static void loadTTInteractionAD(final int adPosId, String pos) {
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(pos)  //广告位id
				.setSupportDeepLink(true)
				.setImageAcceptedSize(DensityUtil.dp2px(mActivity,266), DensityUtil.dp2px(mActivity,266))
				.build();
		//创建广告请求的顶层入口
		mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
			@Override
			public void onError(final int code, final String message) {
				mActivity.runOnUiThread(new Runnable(){
					@Override
					public void run(){
						DebugUtil.toast(mActivity, "插屏广告获取出错 code："+code+", message："+message);
					}
				});
				DebugUtil.i(TAG,"code:"+code+" message:"+message);
				// Writes null only over a stored non-null ad, so a failed reload does not leave an
				// old ad to be shown. A position that never loaded stays absent from the map.
				if (mTTInteractionAdMaps.containsKey(adPosId)) {
					if (mTTInteractionAdMaps.get(adPosId) != null) {
						mTTInteractionAdMaps.put(adPosId, null);
					}
				}
			}

			@Override
			public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
				ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {

					@Override
					public void onAdClicked() {
						DebugUtil.i(TAG, "被点击");
					}

					@Override
					public void onAdShow() {
						DebugUtil.i(TAG, "被展示");
					}

					@Override
					public void onAdDismiss() {
						DebugUtil.i(TAG, "插屏广告消失");
					}
				});
				//判断是否是下载类广告，再进行下载监听
				if(ttInteractionAd.getInteractionType() == 4){//是下载广告的话，设置下载监听
					ttInteractionAd.setDownloadListener(new TTAppDownloadListener() {
						@Override
						public void onIdle() {
							DebugUtil.i(TAG, "点击开始下载");
						}

						@Override
						public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
							DebugUtil.i(TAG, "下载中");
						}

						@Override
						public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
							DebugUtil.i(TAG, "下载暂停");
						}

						@Override
						public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
							DebugUtil.i(TAG, "下载失败");
						}

						@Override
						public void onDownloadFinished(long totalBytes, String fileName, String appName) {
							DebugUtil.i(TAG, "下载完成");
						}

						@Override
						public void onInstalled(String fileName, String appName) {
							DebugUtil.i(TAG, "安装完成");
						}
					});
				}
				// Stored only after its listeners are attached, so showTTInterstitial never gets
				// an ad without them.
				mTTInteractionAdMaps.put(adPosId, ttInteractionAd);
			}
		});
	}

	/**
	 * Requests reward videos for the given position with a 2-ad count, a reward of 3 coins, an
	 * empty user id and a 1080x1920 image size. The loaded ad is stored under adPosId.
	 */
	private static void initTTRewardVideoAD(final int adPosId, String pos) {
		AdSlot adSlot = new AdSlot.Builder()
				//必要参数
				.setCodeId(pos)
				.setSupportDeepLink(true)
				.setAdCount(2)
				//可选参数
				.setRewardName("金币") //奖励的名称
				.setRewardAmount(3)   //奖励的数量
				.setUserID("")//用户id
				//必要参数
				.setImageAcceptedSize(1080, 1920)
				.setOrientation(2)
				.build();
		mTTAdNative.loadRewardVideoAd(adSlot,new TTAdNative.RewardVideoAdListener() {
			@Override
			public void onError(final int code, final String message) {
				mActivity.runOnUiThread(new Runnable(){
					@Override
					public void run(){
						DebugUtil.toast(mActivity, "视频广告获取出错 code："+code+", message："+message);
					}
				});
				DebugUtil.i(TAG, "视频广告获取失败--code:" + code + ",message:" + message);
				// Same rule as the interstitial error path: a stored ad is replaced with null, and
				// an absent key stays absent.
				if (mTTRewardVideoAdMaps.containsKey(adPosId)) {
					if (mTTRewardVideoAdMaps.get(adPosId) != null) {
						mTTRewardVideoAdMaps.put(adPosId, null);
					}
				}
			}

			@Override
			public void onRewardVideoCached() {
				//广告缓存成功
				DebugUtil.i(TAG, "视频广告缓存保存成功");
			}

			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
				//广告素材加载成功
				DebugUtil.i(TAG, "视频广告素材加载");
				//设置广告互动监听回调
				mTTRewardVideoAdMaps.put(adPosId, ad);
				// The listeners are attached to the object just stored, so the reward ad in the
				// map carries them from then on.
				mTTRewardVideoAdMaps.get(adPosId).setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

					@Override
					public void onAdShow() {
						//广告展示
						DebugUtil.i(TAG, "激励视频被曝光");
					}

					@Override
					public void onAdVideoBarClick() {
						//广告的下载条被点击
						DebugUtil.i(TAG, "激励视频广告条被点击");
					}

					@Override
					public void onAdClose() {
						//广告关闭
						DebugUtil.i(TAG, "激励视频广告被关闭");
					}

					@Override
					public void onVideoComplete() {
						//广告视频播放完成
						DebugUtil.i(TAG, "激励视频广告播放完成，发放奖励");
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
							}
						});
					}

					@Override
					public void onVideoError() {
						//广告出错
						DebugUtil.i(TAG, "激励视频广告出错");
					}

					// Only logs the verification result; the reward amount and name passed in are
					// not used here.
					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
						//视频激励验证
						DebugUtil.i(TAG, "激励视频广告：onRewardVerify");
					}
				});
				// These download callbacks only log each stage of the promoted app's download and
				// install.
				mTTRewardVideoAdMaps.get(adPosId).setDownloadListener(new TTAppDownloadListener() {
					@Override
					public void onIdle() {
						DebugUtil.i(TAG, "下载准备？？？：onIdle");
					}

					@Override
					public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appNames) {
						DebugUtil.i(TAG, "下载开始：onDownloadActive");
					}

					@Override
					public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
						DebugUtil.i(TAG, "下载暂停：onDownloadPaused");
					}

					@Override
					public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
						DebugUtil.i(TAG, "下载失败：onDownloadFailed");
					}

					@Override
					public void onDownloadFinished(long totalBytes, String fileName, String appName) {
						DebugUtil.i(TAG, "下载完成：onDownloadFinished");
					}

					@Override
					public void onInstalled(String fileName, String appName) {
						DebugUtil.i(TAG, "已安装：onInstalled");
					}
				});
			}
		});
	}

	/**
	 * direction is passed straight to setOrientation; onPrestrainInner passes 1.
	 */
	private static void initFullScreenVideoAD(String pos, int direction) {
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(pos)
				.setSupportDeepLink(true)
				.setImageAcceptedSize(1080, 1920)
				.setOrientation(direction)//设置横竖屏
				.build();
		mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				DebugUtil.i(TAG ,"全屏视频广告获取失败--code:" + code + ",message:" + message);
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				DebugUtil.i(TAG, "FullVideoAd loaded");
				// Overwrites any earlier ad that was never played, so only the latest load is
				// shown.
				mttFullVideoAd = ad;
				mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
					@Override
					public void onAdShow() {
						DebugUtil.i(TAG, "FullVideoAd show");
					}

					@Override
					public void onAdVideoBarClick() {
						DebugUtil.i(TAG, "FullVideoAd bar click");
					}

					@Override
					public void onAdClose() {
						DebugUtil.i(TAG, "FullVideoAd close");
					}

					@Override
					public void onVideoComplete() {
						DebugUtil.i(TAG, "FullVideoAd complete");
					}

					@Override
					public void onSkippedVideo() {
						DebugUtil.i(TAG, "FullVideoAd skipped");
					}
				});
			}

			@Override
			public void onFullScreenVideoCached() {
				DebugUtil.i(TAG, "FullVideoAd video cached");
			}
		});
	}

	/**
	 * The ad button is offered only while ads are shown.
	 */
	public static boolean IsShowAdButton()
	{
		// Reads the same flag that stops every ad entry point in this class from running when it
		// is false.
		return Constants.isShowAd;
	}

	/**
	 * Builds the dialog on the UI thread because the caller may be on another thread. Cancel just
	 * dismisses the dialog, and setCancelable(true) also lets the back key close it.
	 */
	public static void exitGame() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setMessage("是否退出游戏？")
				.setCancelable(true)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setNeutralButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// finish alone would leave the process and its static state alive;
						// System.exit(0) then ends the whole process.
						mActivity.finish();
						System.exit(0);
					}
				});
		builder.show();
			}
		});
	}
    /**
     * One-shot timer: the task fires once after 30 × 60 × 1000 = 1,800,000 ms, sets getCoinTimes
     * to 0 and cancels itself. Each call creates a new Timer and its own thread.
     */
    private static void timeDown(){
        Timer timer = new Timer();
        TimerTask task = new TimerTask(){
            public void run(){
                getCoinTimes = 0;
                this.cancel();
            }
        };
        timer.schedule(task,30 * 60 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause below so the analytics agent can track when a session starts and
        // ends.
        UMGameAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
