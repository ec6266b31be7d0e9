/*
 * Keeps a process-wide, in-memory record of liked and favourited items, held in two concurrent
 * maps keyed by the item's group id. Saving an item whose group id is already present replaces the
 * earlier entry, and removing drops it; null items are ignored by all four mutators. The getters
 * copy the current values into a new list.
 */
package net;

import com.bytedance.sdk.dp.IDPNativeData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NewsCache {

    /**
     * Being volatile, together with the double-checked lock in getInstance, makes concurrent first
     * calls create only one instance and see it fully built.
     */
    private static volatile NewsCache sInstance;
    private Map<Long, IDPNativeData> mLikeCacheMap = new ConcurrentHashMap<>();
    private Map<Long,IDPNativeData> mFavorCacheMap = new ConcurrentHashMap<>();

    private NewsCache(){ }

    public static NewsCache getInstance() {
        if (sInstance == null) {
            synchronized (NewsCache.class) {
                if (sInstance == null) {
                    sInstance = new NewsCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * 保存点赞数据
     * @param nativeData IDPNativeData
     */
    public void saveLikeNews(IDPNativeData nativeData) {
        if (nativeData == null) {
            return;
        }
        // Keying by group id means saving the same item twice keeps a single entry, holding the
        // latest object.
        mLikeCacheMap.put(nativeData.getGroupId(), nativeData);
    }

    /**
     * 移除点赞数据
     * @param nativeData IDPNativeData
     */
    public void removeLikeNews(IDPNativeData nativeData) {
        if (nativeData == null) {
            return;
        }
        mLikeCacheMap.remove(nativeData.getGroupId());
    }

    /**
     * 保存收藏数据
     * @param nativeData IDPNativeData
     */
    public void saveFavorNews(IDPNativeData nativeData) {
        if (nativeData == null) {
            return;
        }
        mFavorCacheMap.put(nativeData.getGroupId(), nativeData);
    }

    /**
     * 移除收藏数据
     * @param nativeData IDPNativeData
     */
    public void removeFavorNews(IDPNativeData nativeData) {
        if (nativeData == null) {
            return;
        }
        mFavorCacheMap.remove(nativeData.getGroupId());
    }

    /**
     * 获取点赞数据
     * @return List<IDPNativeData>
     */
    public List<IDPNativeData> getLikeNews() {
        // An empty cache returns null rather than an empty list, so callers must null-check. List
        // order follows the map's iteration order, not the order items were saved.
        if (mLikeCacheMap.isEmpty()) {
            return null;
        }
        List<IDPNativeData> nativeDataList = new ArrayList<>();
        for (IDPNativeData nativeData : mLikeCacheMap.values()) {
            nativeDataList.add(nativeData);
        }
        return nativeDataList;
    }

    /**
     * 获取收藏数据
     * @return List<IDPNativeData>
     */
    public List<IDPNativeData> getFavorNews() {
        // Same rule for favourites: null when empty, otherwise a fresh copy whose order is not the
        // save order.
        if (mFavorCacheMap.isEmpty()) {
            return null;
        }
        List<IDPNativeData> nativeDataList = new ArrayList<>();
        for (IDPNativeData nativeData : mFavorCacheMap.values()) {
            nativeDataList.add(nativeData);
        }
        return nativeDataList;
    }
}
