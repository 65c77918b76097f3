/*
 * Wraps three salary calls to NetworkManager as RxJava Observables that send a SalaryRequest on
 * subscription and turn the ContentCallback result into one emission followed by completion. Each
 * handler accepts a response only when its error code is "0". Password verification reports
 * failure through onError, while the month and detail queries report a failed request by emitting
 * null. Response rows arrive as lists of maps, and only the first entry of each map is read, into
 * a Pair for months or a typed SalaryItem for details.
 */
package cn.telvobex.feep.salary;

import android.text.TextUtils;
import android.util.Pair;

import cn.telvobex.android.protocol.entity.SalaryDetailResponse;
import cn.telvobex.android.protocol.entity.SalaryListResponse;
import cn.telvobex.android.protocol.entity.SalaryRequest;
import cn.telvobex.android.protocol.entity.SalaryVerifyResponse;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.salary.model.SalaryItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;

public class SalaryRepository {

    /**
     * 验证移动端口令是否正确
     *
     * @param password 用户输入的需要验证的密码
     * @return 验证成功时发射服务端返回的 code，失败时发射错误
     */
    public static Observable<Integer> verifyPassword(String password) {
        // The request is built and sent inside the create lambda, so nothing goes out until
        // subscription, and each subscription sends its own request.
        return Observable.create((Subscriber<? super Integer> subscriber) -> {
            SalaryRequest request = new SalaryRequest();
            request.pwd = password;

            NetworkManager.getInstance().request(request, new ContentCallback() {
                // Both completion overloads cast the content to SalaryVerifyResponse and share one
                // handler; content of another class throws ClassCastException inside the callback.
                @Override public void onCompleted(ResponseContent content) {
                    handleVerifyResponse((SalaryVerifyResponse) content);
                }

                @Override public void onCompleted(Object content) {
                    handleVerifyResponse((SalaryVerifyResponse) content);
                }

                public void handleVerifyResponse(SalaryVerifyResponse response) {
                    // A null error code also counts as failure, since TextUtils.equals(null, "0")
                    // is false.
                    if (!TextUtils.equals(response.getErrorCode(), "0")) {
                        subscriber.onError(new RuntimeException("Failed to verify password."
                                + " Error message : " + response.getErrorMessage()));
                        subscriber.onCompleted();
                    } else {
                        // The server's code string is parsed with parseIntSafe and emitted as an
                        // Integer.
                        subscriber.onNext(MiscUtils.parseIntSafe(response.code));
                        subscriber.onCompleted();
                    }
                }

                @Override public void onFailure(RequestError error) {
                    subscriber.onError(new RuntimeException("Failed to verify password."));
                    subscriber.onCompleted();
                }
            });
        });
    }


    /**
     * 获取工资单月份列表
     *
     * @return 月份与金额的集合，获取失败时为 null
     */
    public static Observable<List<Pair<String, String>>> queryMonthList() {
        return Observable.create((Subscriber<? super List<Pair<String, String>>> subscriber) -> {
            SalaryRequest request = SalaryRequest.buildQueryMonthListsRequest();

            NetworkManager.getInstance().request(request, new ContentCallback() {
                @Override public void onCompleted(ResponseContent content) {
                    handleListResponse((SalaryListResponse) content);
                }

                @Override public void onCompleted(Object content) {
                    handleListResponse((SalaryListResponse) content);
                }

                public void handleListResponse(SalaryListResponse response) {
                    // Stays null unless the error code is "0" and months is non-empty, so
                    // subscribers must accept a null list.
                    List<Pair<String, String>> month = null;

                    if (TextUtils.equals(response.getErrorCode(), "0")) {
                        List<Map<String, String>> months = response.months;
                        if (MiscUtils.isCollectionNotEmpty(months)) {
                            month = new ArrayList<Pair<String, String>>();

                            for (Map<String, String> map : months) {
                                Iterator<Map.Entry<String, String>> it =
                                        map.entrySet().iterator();

                                // Only the first entry of each map is kept, so each map needs at
                                // least one entry; e.g. {"2020-01" -> "5000.00"} becomes
                                // Pair("2020-01", "5000.00").
                                Map.Entry<String, String> entry = it.next();
                                month.add(new Pair<>(entry.getKey(), entry.getValue()));
                            }
                        }
                    }

                    // Pairs keep the server's order, which the list adapter uses for its year
                    // grouping.
                    subscriber.onNext(month);
                    subscriber.onCompleted();
                }

                @Override public void onFailure(RequestError error) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            });
        });
    }

    /**
     * 查询某月的工资详情
     *
     * @return 工资详情集合
     */
    public static Observable<List<SalaryItem>> querySalaryDetail(String requestMonth) {
        return Observable.create((Subscriber<? super List<SalaryItem>> subscriber) -> {
            SalaryRequest request = SalaryRequest.buildSalaryDetailRequest(requestMonth);

            NetworkManager.getInstance().request(request, new ContentCallback() {
                @Override public void onCompleted(ResponseContent content) {
                    handleDetailResponse((SalaryDetailResponse) content);
                }

                @Override public void onCompleted(Object content) {
                    handleDetailResponse((SalaryDetailResponse) content);
                }

                public void handleDetailResponse(SalaryDetailResponse response) {
                    // Starts empty rather than null, so a non-zero error code emits an empty list;
                    // only onFailure emits null.
                    List<SalaryItem> items = new ArrayList<>();

                    if (TextUtils.equals(response.getErrorCode(), "0")) {
                        // 获取成功
                        List<SalaryItem> add = toSalaryItems(response.add, (byte) 1);
                        if (MiscUtils.isCollectionNotEmpty(add)) items.addAll(add);

                        List<SalaryItem> subtract =
                                toSalaryItems(response.subtract, (byte) 2);
                        if (MiscUtils.isCollectionNotEmpty(subtract)) items.addAll(subtract);

                        List<SalaryItem> other = toSalaryItems(response.other, (byte) 3);
                        if (MiscUtils.isCollectionNotEmpty(other)) items.addAll(other);
                    }

                    subscriber.onNext(items);
                    subscriber.onCompleted();
                }

                @Override public void onFailure(RequestError error) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            });
        });
    }

    /**
     * Returns null, not an empty list, when mapList has no elements, which is why each caller
     * checks the result before addAll.
     */
    private static List<SalaryItem> toSalaryItems(List<Map<String, String>> mapList, byte type) {
        List<SalaryItem> items = null;
        if (MiscUtils.isCollectionNotEmpty(mapList)) {
            items = new ArrayList<>();

            for (Map<String, String> map : mapList) { // 每一个 map ~= 1 个 SalaryItem
                SalaryItem item = new SalaryItem();

                Set<Map.Entry<String, String>> entries = map.entrySet();

                // 缺陷：每个 map 只有一个值对象，应修改为一个简单对象
                Map.Entry<String, String> entry = entries.iterator().next();
                item.key = entry.getKey();
                item.value = entry.getValue();
                // The type byte is the group tag that the detail adapter compares between
                // neighbouring rows.
                item.type = type;

                items.add(item);
            }
        }
        return items;
    }
}
