/*
 * Routes ad calls from the app to per-network provider singletons found by reflection. SetDebug
 * turns network names into classes in this package, fetches each class's static getInstance, and
 * stores the instance in mAvailableAd. Every other entry point looks the provider up there and
 * reflectively calls a method of the same name, so SetDebug must run before Init, Load, Show and
 * the queries. Errors from reflection and from provider methods are caught per call, logged when
 * debug is on, and turned into false or a no-op.
 */
package com.lanrevo.sdk.advertisement;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdvertisementManager {

    private final String TAG = "AdvertismentManager";
    /**
     * Created lazily on the first getInstance call.
     */
    private static AdvertisementManager instance = null;
    /**
     * Starts true, so debug logging stays on until SetDebug(false) is called.
     */
    private boolean mDebug = true;
    private Activity mActivity = null;

    //Map<广告类型name，具体广告类名>
    private HashMap<String, String> mMapAd = null;

    //Map<广告类型name，具体广告类实例>
    private HashMap<String, Object> mAvailableAd = null;

    public static AdvertisementManager getInstance() {
        if (instance == null) {
            instance = new AdvertisementManager();
        }
        return instance;
    }

    /**
     * Besides storing the flag, this registers the providers. The name-to-class map is built only
     * on the first call. Every call re-resolves each class, pushes the flag into its singleton and
     * re-stores that instance. A class that fails to load or lacks getInstance or setDebug is
     * logged and left out of mAvailableAd, so every later call treats that network as unavailable.
     */
    public void SetDebug(boolean value) {
        mDebug = value;
        if (mMapAd == null) {
            mMapAd = new HashMap<>();

            // Keys are getName() values. Later methods pass these keys to
            // AdvertisementType.valueOf, so each name must match a constant that valueOf accepts.
            mMapAd.put(AdvertisementType.google.getName(), AdvertisementType.google.getClazzName());
            mMapAd.put(AdvertisementType.facebook.getName(), AdvertisementType.facebook.getClazzName());
        }

        for (Map.Entry<String, String> item : mMapAd.entrySet()) {
            StringBuilder reflectClazzName = new StringBuilder();
            // The map value is a simple class name resolved against this package, e.g. a value X
            // becomes com.lanrevo.sdk.advertisement.X.
            reflectClazzName.append("com.lanrevo.sdk.advertisement").append(".").append(item.getValue());
            try {
                Class<?> clazz = Class.forName(reflectClazzName.toString());
                Method getInstance = clazz.getDeclaredMethod("getInstance");
                // getInstance is static, so the receiver passed to invoke is ignored. The returned
                // singleton is the object that all later reflective calls target.
                Object instance = getInstance.invoke(clazz);

                // getMethod, unlike getDeclaredMethod, also finds the public setDebug inherited
                // from AdvertisementBase.
                Method setDebug = clazz.getMethod("setDebug", boolean.class);
                setDebug.invoke(instance, mDebug);
                // Created only once a provider resolves. If none does, it stays null: Init then
                // skips every entry and Resume, Pause, Destroy and OnActivityResult do nothing.
                if(mAvailableAd == null){
                    mAvailableAd = new HashMap<>();
                }
                //将Map<广告类型name，具体广告类实例> 保存起来
                mAvailableAd.put(item.getKey(), instance);
            } catch (Exception ex) {
                // This log is not gated on mDebug, so registration failures are always reported.
                Log.e(TAG, "SetDebug, " + item.getKey() + ", Exception : " + ex);
            }
        }
    }

    //配置广告ID
    public void Init(Activity activity, HashMap<String, String> mapInfo) {
        // The activity is kept even when mapInfo is null. Each mapInfo entry maps a network name
        // to the app id handed to that provider's init(Activity, String).
        mActivity = activity;
        if (mapInfo == null) {
            return;
        }
        Set<String> key = mapInfo.keySet();
        for(String item : key){
            // Names that SetDebug did not register are skipped, which is why SetDebug must come
            // first.
            if(mAvailableAd == null || !mAvailableAd.containsKey(item)){
                continue;
            }
            try {
                String appId = mapInfo.get(item);
                // If valueOf cannot resolve the key it throws, and the catch below logs it and
                // moves on to the next entry.
                String clazzName = AdvertisementType.valueOf(item).getClazzName();
                StringBuilder reflectClazzName = new StringBuilder();
                reflectClazzName.append("com.lanrevo.sdk.advertisement").append(".").append(clazzName);
                Class<?> clazz = Class.forName(reflectClazzName.toString());

                Method init = clazz.getDeclaredMethod("init", Activity.class, String.class);
                // Anything the provider's init throws arrives wrapped in InvocationTargetException
                // and lands in the Throwable catch, so one failing network does not stop the
                // others.
                init.invoke(mAvailableAd.get(item), mActivity, appId);
            } catch (Throwable ex) {
                if(mDebug){
                    Log.e(TAG, "init, Throwable: " + ex.toString());
                }
            }
        }
    }

    /**
     * Asks the registered provider whether it supports adFormat, one of the AD_FORMAT_* strings.
     * An unregistered type gives false, and so does any exception, including the one thrown when
     * SetDebug never ran and mAvailableAd is still null.
     */
    public boolean IsAvailable(String advertisementType,String adFormat){
        try {
            if(!mAvailableAd.containsKey(advertisementType)){
                if (mDebug) {
                    Log.d(TAG, "IsAvailable, advertisement type is not availabled");
                }
                return false;
            }
            String clazzName = AdvertisementType.valueOf(advertisementType).getClazzName();
            StringBuilder reflectClazzName = new StringBuilder();
            reflectClazzName.append("com.lanrevo.sdk.advertisement").append(".").append(clazzName);

            Class<?> clazz = Class.forName(reflectClazzName.toString());

            Method isAvailable = clazz.getDeclaredMethod("isAvailable", String.class);
            // The cast unboxes the result, so it relies on the provider method returning boolean.
            return  (boolean) isAvailable.invoke(mAvailableAd.get(advertisementType),adFormat);
        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "IsAvailable, Exception: " + ex.toString());
            }
            return false;
        }
    }

    //加载广告
    public void Load(String advertisementType  ,String scene ,String advertisementId,IRewardedVideoListener listener, boolean bRetry) {
        // Forwards to the provider's load(scene, id, listener, bRetry). Results arrive later
        // through the listener, and this method never calls the listener itself, so an
        // unregistered type shows up only in the debug log.
        try {
            if(!mAvailableAd.containsKey(advertisementType)){
                if (mDebug) {
                    Log.d(TAG, "Load, advertisement type is not availabled");
                }
                return;
            }
            String clazzName = AdvertisementType.valueOf(advertisementType).getClazzName();
            StringBuilder reflectClazzName = new StringBuilder();
            reflectClazzName.append("com.lanrevo.sdk.advertisement").append(".").append(clazzName);

            Class<?> clazz = Class.forName(reflectClazzName.toString());
            // The parameter list must match the provider's declared load exactly, including the
            // primitive boolean.
            Method loadAd = clazz.getDeclaredMethod("load",String.class,String.class,IRewardedVideoListener.class, boolean.class);
            loadAd.invoke(mAvailableAd.get(advertisementType),scene,advertisementId,listener,bRetry);

        } catch(Exception ex) {
            if (mDebug) {
                Log.e(TAG, "Load, Exception: " + ex.toString());
            }
        }
    }


    //显示广告
    public void Show(String advertisementType, String scene ,String advertisementId) {
        // Forwards to the provider's show(scene, id). Whether anything appears depends on the
        // provider's own checks, and an unregistered type is a silent no-op apart from the debug
        // log.
        try {
            if(!mAvailableAd.containsKey(advertisementType)){
                if (mDebug) {
                    Log.d(TAG, "Show, advertisement type is not availabled");
                }
                return;
            }
            String clazzName = AdvertisementType.valueOf(advertisementType).getClazzName();
            StringBuilder reflectClazzName = new StringBuilder();
            reflectClazzName.append("com.lanrevo.sdk.advertisement").append(".").append(clazzName);

            Class<?> clazz = Class.forName(reflectClazzName.toString());
            Method showAd = clazz.getDeclaredMethod("show",String.class,String.class);
            showAd.invoke(mAvailableAd.get(advertisementType),scene,advertisementId);

        } catch(Exception ex) {
            if (mDebug) {
                Log.e(TAG, "Show, Exception: " + ex.toString());
            }
        }
    }

    //广告是否已经获取
    public boolean IsLoaded(String advertisementType  ,String scene,String advertisementId){
        // False covers not loaded, not registered and a failed lookup alike, and callers cannot
        // tell these apart.
        try {
            if(!mAvailableAd.containsKey(advertisementType)){
                if (mDebug) {
                    Log.d(TAG, "IsAvailable, advertisement type is not availabled");
                }
                return false;
            }
            String clazzName = AdvertisementType.valueOf(advertisementType).getClazzName();
            StringBuilder reflectClazzName = new StringBuilder();
            reflectClazzName.append("com.lanrevo.sdk.advertisement").append(".").append(clazzName);

            Class<?> clazz = Class.forName(reflectClazzName.toString());


            Method isLoaded = clazz.getDeclaredMethod("isLoaded",String.class,String.class);
            return  (boolean) isLoaded.invoke(mAvailableAd.get(advertisementType),scene,advertisementId);
        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "IsAvailable, Exception: " + ex.toString());
            }
            return false;
        }
    }

    //广告是否过期
    public boolean IsAdInvalidated(String advertisementType,String scene,String advertisementId){
        // Returns false for unregistered types and on exceptions, so false does not prove a valid
        // ad is ready; check IsLoaded before Show.
        try {
            if(!mAvailableAd.containsKey(advertisementType)){
                if (mDebug) {
                    Log.d(TAG, "IsAvailable, advertisement type is not availabled");
                }
                return false;
            }
            String clazzName = AdvertisementType.valueOf(advertisementType).getClazzName();
            StringBuilder reflectClazzName = new StringBuilder();
            reflectClazzName.append("com.lanrevo.sdk.advertisement").append(".").append(clazzName);

            Class<?> clazz = Class.forName(reflectClazzName.toString());


            Method isAdInvalidated = clazz.getDeclaredMethod("isAdInvalidated",String.class,String.class);
            return  (boolean) isAdInvalidated.invoke(mAvailableAd.get(advertisementType),scene,advertisementId);
        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "IsAdInvalidated, Exception: " + ex.toString());
            }
            return false;
        }
    }

    //资源恢复
    public void Resume() {
        // Calls a no-argument resume on every registered provider. Each provider has its own try,
        // so one that throws or lacks the method is logged and the rest still run.
        try {
            if(mAvailableAd != null){
                Set<String> keys = mAvailableAd.keySet();
                for(String item : keys){
                    try {
                        String clazzName = AdvertisementType.valueOf(item).getClazzName();
                        StringBuilder reflectClazzName = new StringBuilder();
                        reflectClazzName.append("com.lanrevo.sdk.advertisement").append(".").append(clazzName);

                        Class<?> clazz = Class.forName(reflectClazzName.toString());


                        // getDeclaredMethod only sees methods declared on the provider class
                        // itself, not those inherited from AdvertisementBase.
                        Method resume = clazz.getDeclaredMethod("resume");
                        resume.invoke(mAvailableAd.get(item));
                    } catch (Throwable ex) {
                        if (mDebug) {
                            Log.e(TAG, "Resume, advertisementType: " + item + ", Throwable: " + ex.toString());
                        }
                    }
                }
            }
        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "Resume, Exception: " + ex.toString());
            }
        }
    }

    //资源暂停
    public void Pause() {
        // Same per-provider loop as Resume, calling a no-argument pause on each.
        try {
            if(mAvailableAd != null){
                Set<String> keys = mAvailableAd.keySet();
                for(String item : keys){
                    try {
                        String clazzName = AdvertisementType.valueOf(item).getClazzName();
                        StringBuilder reflectClazzName = new StringBuilder();
                        reflectClazzName.append("com.lanrevo.sdk.advertisement").append(".").append(clazzName);

                        Class<?> clazz = Class.forName(reflectClazzName.toString());


                        Method pause = clazz.getDeclaredMethod("pause");
                        pause.invoke(mAvailableAd.get(item));
                    } catch (Throwable ex) {
                        if (mDebug) {
                            Log.e(TAG, "Pause, advertisementType: " + item + ", Throwable: " + ex.toString());
                        }
                    }
                }

            }
        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "Pause, Exception: " + ex.toString());
            }
        }
    }

    //资源销毁
    public void Destroy() {
        // Same loop, calling a no-argument destroy on each provider. The instances stay in
        // mAvailableAd afterwards.
        try {
            if(mAvailableAd != null){
                Set<String> keys = mAvailableAd.keySet();
                for(String item : keys){
                    try {
                        String clazzName = AdvertisementType.valueOf(item).getClazzName();
                        StringBuilder reflectClazzName = new StringBuilder();
                        reflectClazzName.append("com.lanrevo.sdk.advertisement").append(".").append(clazzName);

                        Class<?> clazz = Class.forName(reflectClazzName.toString());


                        Method destroy = clazz.getDeclaredMethod("destroy");
                        destroy.invoke(mAvailableAd.get(item));
                    } catch (Throwable ex) {
                        if (mDebug) {
                            Log.e(TAG, "Destroy, advertisementType: " + item + ", Throwable: " + ex.toString());
                        }
                    }
                }

            }
        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "Destroy, Exception: " + ex.toString());
            }
        }
    }

    /**
     * Passes the activity result to every registered provider's onActivityResult(int, int, Intent)
     * and continues past any that fail.
     */
    public void OnActivityResult(int requestCode, int resultCode, Intent data){
        try {
            if(mAvailableAd != null){
                Set<String> keys = mAvailableAd.keySet();
                for(String item : keys){
                    try {
                        String clazzName = AdvertisementType.valueOf(item).getClazzName();
                        StringBuilder reflectClazzName = new StringBuilder();
                        reflectClazzName.append("com.lanrevo.sdk.advertisement").append(".").append(clazzName);

                        Class<?> clazz = Class.forName(reflectClazzName.toString());


                        Method onActivityResult = clazz.getDeclaredMethod("onActivityResult",int.class,int.class,Intent.class);
                        onActivityResult.invoke(mAvailableAd.get(item),requestCode,resultCode,data);
                    } catch (Throwable ex) {
                        if (mDebug) {
                            Log.e(TAG, "OnActivityResult, Throwable: " + ex.toString());
                        }
                    }
                }

            }
        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "Destroy, Exception: " + ex.toString());
            }
        }
    }

}
