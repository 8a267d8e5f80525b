/*
 * Wraps calls to the shop API. Each public request method gets a cached Retrofit for one base URL,
 * creates a CommonService proxy from it and enqueues one asynchronous call. It returns nothing and
 * instead reports the outcome by posting an event to the default EventBus, so callers must already
 * be subscribed to the matching event type to see it. All request methods but the like request
 * fill a result code, data and message on their own event class; the like request posts circle or
 * comment like events carrying an outcome code and the item id. The static cache keyed by base URL
 * shares Retrofit instances across every method.
 */
package com.valmelia.housekeeping.merchant.network.util;

import android.content.Context;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ShopApiCommonsGetCustomerPhoneData;
import com.valmelia.housekeeping.merchant.bean.ShopApiCommunicationTypesData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountCreterPayOrderData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceTypesData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopShopSettingListData;
import com.valmelia.housekeeping.merchant.bean.ShopApiWorkUserWorkSumData;
import com.valmelia.housekeeping.merchant.event.EventCircleLike;
import com.valmelia.housekeeping.merchant.event.EventCommentLike;
import com.valmelia.housekeeping.merchant.network.CommonService;
import com.valmelia.housekeeping.merchant.network.event.ShopApiCommonsGetCustomerPhoneEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiCommunicationTypesEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiServicesPageCanAllianceEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopAccountBalanceEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopAccountCreterPayOrderEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopAccountSetAliAccountEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopAccountWithdrawalEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopServiceTypesEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopSettingsEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopShopSettingListEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiWorkUserWorkSumEvent;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;
import com.squareup.okhttp.OkHttpClient;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

public class NetworkRequestUtil {

    /**
     * Holds built Retrofit instances keyed by the base URL the caller passed, not the rewritten
     * one. The synchronized wrapper makes each single get or put atomic. The weak keys let an
     * entry drop once nothing else references its key string.
     */
    private static final Map<String, Retrofit> retrofits = Collections.synchronizedMap(new WeakHashMap<String, Retrofit>());

    /**
     * Result codes posted on the event: 0 means the body reported success with non-null data; -1
     * means a response arrived but the body was missing, unsuccessful or had no data; -2 means the
     * call failed in transport; -3 means an exception was thrown before the call was enqueued.
     * Every result-coded method below uses the same mapping. This request sends no token or other
     * arguments.
     */
    public static void shopApiCommonsGetCustomerPhone(final Context context) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            // enqueue returns at once, and exactly one of onResponse or onFailure later builds and
            // posts the event.
            service.shopApiCommonsGetCustomerPhone().enqueue(new Callback<BaseResponse<ShopApiCommonsGetCustomerPhoneData>>() {
                @Override
                public void onResponse(Response<BaseResponse<ShopApiCommonsGetCustomerPhoneData>> response, Retrofit retrofit) {
                    // Retrofit leaves body() null for a non-2xx status, so an HTTP error lands in
                    // the -1 branch with the fallback string rather than in onFailure.
                    BaseResponse<ShopApiCommonsGetCustomerPhoneData> response1 = response.body();
                    ShopApiCommonsGetCustomerPhoneEvent event = new ShopApiCommonsGetCustomerPhoneEvent();
                    // response1 is tested for null first so isSuccess and getData are never called
                    // on a missing body. For example, a body with success true but data null still
                    // gives -1 and carries the server's message.
                    if (response1 != null && response1.isSuccess() && response1.getData() != null) {
                        event.setResult(0);
                        event.setData(response1.getData());
                    } else {
                        event.setResult(-1);
                        // context is read only here, to fetch the localized fallback text when
                        // there is no body to take a message from.
                        event.setMessage(response1 != null ? response1.getMessage() : context.getString(R.string.request_failed));
                    }
                    // Posted once per call from the callback's thread; EventBus then passes it to
                    // each subscriber of this event class according to that subscriber's thread
                    // mode.
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFailure(Throwable t) {
                    ShopApiCommonsGetCustomerPhoneEvent event = new ShopApiCommonsGetCustomerPhoneEvent();
                    event.setResult(-2);
                    // The message is the throwable's toString, the class name plus its detail
                    // message, not a localized string.
                    event.setMessage(t.toString());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception e) {
            // Reached when building the Retrofit, creating the proxy or enqueuing throws. The
            // event is posted synchronously on the caller's thread before this method returns.
            ShopApiCommonsGetCustomerPhoneEvent event = new ShopApiCommonsGetCustomerPhoneEvent();
            event.setResult(-3);
            event.setMessage(e.toString());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * likeStatus picks the event type posted: 1 gives EventCircleLike, 2 gives EventCommentLike,
     * and any other value posts nothing. The first event argument is the outcome: 1 means a
     * response arrived, 2 means transport failure, 3 means an exception before enqueue.
     */
    public static void shopApiCommunicationLike(String token, String uid, final int id, int type, final Integer likeStatus) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            // token, uid, id, type and likeStatus are all forwarded to the service; afterwards
            // only id and likeStatus are read.
            service.shopApiCommunicationLike(token, uid, id, type, likeStatus).enqueue(new Callback<BaseResponse<Boolean>>() {
                @Override
                public void onResponse(Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                    // The body is never inspected, so any response, including an HTTP error
                    // status, counts as outcome 1. For example, likeStatus 2 and id 57 with a 500
                    // reply posts EventCommentLike(1, 57).
                    if (likeStatus == 1) {
                        EventBus.getDefault().post(new EventCircleLike(1, id));
                    } else if (likeStatus == 2) {
                        EventBus.getDefault().post(new EventCommentLike(1, id));
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (likeStatus == 1) {
                        EventBus.getDefault().post(new EventCircleLike(2, id));
                    } else if (likeStatus == 2) {
                        EventBus.getDefault().post(new EventCommentLike(2, id));
                    }
                }
            });
        } catch (Exception e) {
            // likeStatus and id are final, so both callbacks and this catch read the values given
            // at call time.
            if (likeStatus == 1) {
                EventBus.getDefault().post(new EventCircleLike(3, id));
            } else if (likeStatus == 2) {
                EventBus.getDefault().post(new EventCommentLike(3, id));
            }
        }
    }

    /**
     * Fetches the list of communication types for the application and token and reports it through
     * ShopApiCommunicationTypesEvent. Only a null list is rejected, so an empty list still yields
     * result 0.
     */
    public static void shopApiCommunicationTypes(String application, String token, final Context context) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            service.shopApiCommunicationTypes(application, token).enqueue(new Callback<BaseResponse<List<ShopApiCommunicationTypesData>>>() {
                @Override
                public void onResponse(Response<BaseResponse<List<ShopApiCommunicationTypesData>>> response, Retrofit retrofit) {
                    BaseResponse<List<ShopApiCommunicationTypesData>> response1 = response.body();
                    ShopApiCommunicationTypesEvent event = new ShopApiCommunicationTypesEvent();
                    if (response1 != null && response1.isSuccess() && response1.getData() != null) {
                        event.setResult(0);
                        event.setData(response1.getData());
                    } else {
                        event.setResult(-1);
                        event.setMessage(response1 != null ? response1.getMessage() : context.getString(R.string.request_failed));
                    }
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFailure(Throwable t) {
                    ShopApiCommunicationTypesEvent event = new ShopApiCommunicationTypesEvent();
                    event.setResult(-2);
                    event.setMessage(t.toString());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception e) {
            ShopApiCommunicationTypesEvent event = new ShopApiCommunicationTypesEvent();
            event.setResult(-3);
            event.setMessage(e.toString());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Paged request: shopId, pageNum, pageSize, cityId and marketingStatus are forwarded as given.
     * marketingStatus is boxed, so a caller may pass null, and this method does not check it.
     */
    public static void shopApiServicesPageCanAlliance(String application, String token, int shopId, int pageNum, int pageSize, int cityId, Integer marketingStatus, final Context context) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            service.shopApiServicesPageCanAlliance(application, token, shopId, pageNum, pageSize, cityId, marketingStatus).enqueue(new Callback<BaseResponse<List<MerchantService>>>() {
                @Override
                public void onResponse(Response<BaseResponse<List<MerchantService>>> response, Retrofit retrofit) {
                    BaseResponse<List<MerchantService>> response1 = response.body();
                    ShopApiServicesPageCanAllianceEvent event = new ShopApiServicesPageCanAllianceEvent();
                    // A page with no entries, sent as an empty list, yields 0; only a null list
                    // becomes -1.
                    if (response1 != null && response1.isSuccess() && response1.getData() != null) {
                        event.setResult(0);
                        event.setData(response1.getData());
                    } else {
                        event.setResult(-1);
                        event.setMessage(response1 != null ? response1.getMessage() : context.getString(R.string.request_failed));
                    }
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFailure(Throwable t) {
                    ShopApiServicesPageCanAllianceEvent event = new ShopApiServicesPageCanAllianceEvent();
                    event.setResult(-2);
                    event.setMessage(t.toString());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception e) {
            ShopApiServicesPageCanAllianceEvent event = new ShopApiServicesPageCanAllianceEvent();
            event.setResult(-3);
            event.setMessage(e.toString());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Reads the shop's account balance, delivered as a boxed Double in the event data.
     */
    public static void shopApiShopAccountBalance(String application, String token, int shopId, final Context context) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            service.shopApiShopAccountBalance(application, token, shopId).enqueue(new Callback<BaseResponse<Double>>() {
                @Override
                public void onResponse(Response<BaseResponse<Double>> response, Retrofit retrofit) {
                    BaseResponse<Double> response1 = response.body();
                    ShopApiShopAccountBalanceEvent event = new ShopApiShopAccountBalanceEvent();
                    // A balance of 0.0 is a non-null Double and so counts as success; only a
                    // missing value gives -1.
                    if (response1 != null && response1.isSuccess() && response1.getData() != null) {
                        event.setResult(0);
                        event.setData(response1.getData());
                    } else {
                        event.setResult(-1);
                        event.setMessage(response1 != null ? response1.getMessage() : context.getString(R.string.request_failed));
                    }
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFailure(Throwable t) {
                    ShopApiShopAccountBalanceEvent event = new ShopApiShopAccountBalanceEvent();
                    event.setResult(-2);
                    event.setMessage(t.toString());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception e) {
            ShopApiShopAccountBalanceEvent event = new ShopApiShopAccountBalanceEvent();
            event.setResult(-3);
            event.setMessage(e.toString());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * The arguments come in the order pageNum, pageSize, shopId, unlike
     * shopApiServicesPageCanAlliance where shopId precedes the paging values. The service call
     * keeps this order.
     */
    public static void shopApiShopAccountCreterPayOrder(String application, String token, int pageNum, int pageSize, int shopId, final Context context) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            service.shopApiShopAccountCreterPayOrder(application, token, pageNum, pageSize, shopId).enqueue(new Callback<BaseResponse<ShopApiShopAccountCreterPayOrderData>>() {
                @Override
                public void onResponse(Response<BaseResponse<ShopApiShopAccountCreterPayOrderData>> response, Retrofit retrofit) {
                    BaseResponse<ShopApiShopAccountCreterPayOrderData> response1 = response.body();
                    ShopApiShopAccountCreterPayOrderEvent event = new ShopApiShopAccountCreterPayOrderEvent();
                    // The data is a single ShopApiShopAccountCreterPayOrderData object rather than
                    // a list, even though paging arguments are sent.
                    if (response1 != null && response1.isSuccess() && response1.getData() != null) {
                        event.setResult(0);
                        event.setData(response1.getData());
                    } else {
                        event.setResult(-1);
                        event.setMessage(response1 != null ? response1.getMessage() : context.getString(R.string.request_failed));
                    }
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFailure(Throwable t) {
                    ShopApiShopAccountCreterPayOrderEvent event = new ShopApiShopAccountCreterPayOrderEvent();
                    event.setResult(-2);
                    event.setMessage(t.toString());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception e) {
            ShopApiShopAccountCreterPayOrderEvent event = new ShopApiShopAccountCreterPayOrderEvent();
            event.setResult(-3);
            event.setMessage(e.toString());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * AliAccount, aliUsername, mobile and shopId go straight to the service without any checks
     * here. The reply carries a Boolean.
     */
    public static void shopApiShopAccountSetAliAccount(String application, String token, String AliAccount, String aliUsername, String mobile, int shopId, final Context context) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            service.shopApiShopAccountSetAliAccount(application, token, AliAccount, aliUsername, mobile, shopId).enqueue(new Callback<BaseResponse<Boolean>>() {
                @Override
                public void onResponse(Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                    BaseResponse<Boolean> response1 = response.body();
                    ShopApiShopAccountSetAliAccountEvent event = new ShopApiShopAccountSetAliAccountEvent();
                    // A body whose data is Boolean false is still non-null and gives result 0, so
                    // subscribers must read the data as well as the result code.
                    if (response1 != null && response1.isSuccess() && response1.getData() != null) {
                        event.setResult(0);
                        event.setData(response1.getData());
                    } else {
                        event.setResult(-1);
                        event.setMessage(response1 != null ? response1.getMessage() : context.getString(R.string.request_failed));
                    }
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFailure(Throwable t) {
                    ShopApiShopAccountSetAliAccountEvent event = new ShopApiShopAccountSetAliAccountEvent();
                    event.setResult(-2);
                    event.setMessage(t.toString());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception e) {
            ShopApiShopAccountSetAliAccountEvent event = new ShopApiShopAccountSetAliAccountEvent();
            event.setResult(-3);
            event.setMessage(e.toString());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * amount is a primitive double passed as given, with no rounding or sign check here. The reply
     * Boolean follows the same rule as the Ali account request: false data still yields result 0.
     */
    public static void shopApiShopAccountWithdrawal(String application, String token, double amount, int shopId, final Context context) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            service.shopApiShopAccountWithdrawal(application, token, amount, shopId).enqueue(new Callback<BaseResponse<Boolean>>() {
                @Override
                public void onResponse(Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                    BaseResponse<Boolean> response1 = response.body();
                    ShopApiShopAccountWithdrawalEvent event = new ShopApiShopAccountWithdrawalEvent();
                    if (response1 != null && response1.isSuccess() && response1.getData() != null) {
                        event.setResult(0);
                        event.setData(response1.getData());
                    } else {
                        event.setResult(-1);
                        event.setMessage(response1 != null ? response1.getMessage() : context.getString(R.string.request_failed));
                    }
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFailure(Throwable t) {
                    ShopApiShopAccountWithdrawalEvent event = new ShopApiShopAccountWithdrawalEvent();
                    event.setResult(-2);
                    event.setMessage(t.toString());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception e) {
            // The -3 event carries the exception text, so subscribers can tell it apart from a
            // server message (-1) or a transport error (-2).
            ShopApiShopAccountWithdrawalEvent event = new ShopApiShopAccountWithdrawalEvent();
            event.setResult(-3);
            event.setMessage(e.toString());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Fetches the list of service types for shopId; the result follows the same null and empty
     * rules as the other list requests.
     */
    public static void shopApiShopServiceTypes(String application, String token, int shopId, final Context context) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            service.shopApiShopServiceTypes(application, token, shopId).enqueue(new Callback<BaseResponse<List<ShopApiShopServiceTypesData>>>() {
                @Override
                public void onResponse(Response<BaseResponse<List<ShopApiShopServiceTypesData>>> response, Retrofit retrofit) {
                    BaseResponse<List<ShopApiShopServiceTypesData>> response1 = response.body();
                    ShopApiShopServiceTypesEvent event = new ShopApiShopServiceTypesEvent();
                    if (response1 != null && response1.isSuccess() && response1.getData() != null) {
                        event.setResult(0);
                        event.setData(response1.getData());
                    } else {
                        event.setResult(-1);
                        event.setMessage(response1 != null ? response1.getMessage() : context.getString(R.string.request_failed));
                    }
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFailure(Throwable t) {
                    ShopApiShopServiceTypesEvent event = new ShopApiShopServiceTypesEvent();
                    event.setResult(-2);
                    event.setMessage(t.toString());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception e) {
            ShopApiShopServiceTypesEvent event = new ShopApiShopServiceTypesEvent();
            event.setResult(-3);
            event.setMessage(e.toString());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Unlike the other shop methods it takes no shopId. copies, serviceTypeId and the list of logo
     * URL strings are forwarded to the service unchanged.
     */
    public static void shopApiShopSettings(String application, String token, String copies, int serviceTypeId, List<String> serviceLogoUrlStrList, final Context context) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            service.shopApiShopSettings(application, token, copies, serviceTypeId, serviceLogoUrlStrList).enqueue(new Callback<BaseResponse<Boolean>>() {
                @Override
                public void onResponse(Response<BaseResponse<Boolean>> response, Retrofit retrofit) {
                    BaseResponse<Boolean> response1 = response.body();
                    ShopApiShopSettingsEvent event = new ShopApiShopSettingsEvent();
                    // Result 0 only says the server answered with success and a Boolean; the
                    // Boolean itself may be false.
                    if (response1 != null && response1.isSuccess() && response1.getData() != null) {
                        event.setResult(0);
                        event.setData(response1.getData());
                    } else {
                        event.setResult(-1);
                        event.setMessage(response1 != null ? response1.getMessage() : context.getString(R.string.request_failed));
                    }
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFailure(Throwable t) {
                    ShopApiShopSettingsEvent event = new ShopApiShopSettingsEvent();
                    event.setResult(-2);
                    event.setMessage(t.toString());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception e) {
            ShopApiShopSettingsEvent event = new ShopApiShopSettingsEvent();
            event.setResult(-3);
            event.setMessage(e.toString());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Fetches the setting list for shopId into ShopApiShopShopSettingListEvent; an empty list
     * counts as success.
     */
    public static void shopApiShopShopSettingList(String application, String token, int shopId, final Context context) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            service.shopApiShopShopSettingList(application, token, shopId).enqueue(new Callback<BaseResponse<List<ShopApiShopShopSettingListData>>>() {
                @Override
                public void onResponse(Response<BaseResponse<List<ShopApiShopShopSettingListData>>> response, Retrofit retrofit) {
                    BaseResponse<List<ShopApiShopShopSettingListData>> response1 = response.body();
                    ShopApiShopShopSettingListEvent event = new ShopApiShopShopSettingListEvent();
                    if (response1 != null && response1.isSuccess() && response1.getData() != null) {
                        event.setResult(0);
                        event.setData(response1.getData());
                    } else {
                        event.setResult(-1);
                        event.setMessage(response1 != null ? response1.getMessage() : context.getString(R.string.request_failed));
                    }
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFailure(Throwable t) {
                    ShopApiShopShopSettingListEvent event = new ShopApiShopShopSettingListEvent();
                    event.setResult(-2);
                    event.setMessage(t.toString());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception e) {
            ShopApiShopShopSettingListEvent event = new ShopApiShopShopSettingListEvent();
            event.setResult(-3);
            event.setMessage(e.toString());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Fetches a single summary object for shopId; a null summary with success true is reported as
     * -1.
     */
    public static void shopApiWorkUserWorkSum(String application, String token, int shopId, final Context context) {
        try {
            Retrofit retrofit = getRetrofitInstance("https://api.merchant.example/shop-api/shop/");
            CommonService service = getCommonService(retrofit);
            service.shopApiWorkUserWorkSum(application, token, shopId).enqueue(new Callback<BaseResponse<ShopApiWorkUserWorkSumData>>() {
                @Override
                public void onResponse(Response<BaseResponse<ShopApiWorkUserWorkSumData>> response, Retrofit retrofit) {
                    BaseResponse<ShopApiWorkUserWorkSumData> response1 = response.body();
                    ShopApiWorkUserWorkSumEvent event = new ShopApiWorkUserWorkSumEvent();
                    if (response1 != null && response1.isSuccess() && response1.getData() != null) {
                        event.setResult(0);
                        event.setData(response1.getData());
                    } else {
                        event.setResult(-1);
                        event.setMessage(response1 != null ? response1.getMessage() : context.getString(R.string.request_failed));
                    }
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFailure(Throwable t) {
                    ShopApiWorkUserWorkSumEvent event = new ShopApiWorkUserWorkSumEvent();
                    event.setResult(-2);
                    event.setMessage(t.toString());
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception e) {
            ShopApiWorkUserWorkSumEvent event = new ShopApiWorkUserWorkSumEvent();
            event.setResult(-3);
            event.setMessage(e.toString());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Returns the cached Retrofit for baseUrl, building and storing one on first use. The api.host
     * property is read only while building, so changing it after the first call for a URL does not
     * affect that URL.
     */
    public static Retrofit getRetrofitInstance(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            // A fresh OkHttpClient with default settings; no timeouts or interceptors are set
            // here.
            OkHttpClient client = new OkHttpClient();
            // -Dapi.host=http://127.0.0.1:8089 sends every call to that server, same path.
            String apiHost = System.getProperty("api.host", "");
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiHost.isEmpty() ? baseUrl : apiHost + baseUrl.substring(baseUrl.indexOf('/', "https://".length())))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // Stored under the original baseUrl so later lookups with the same argument hit the
            // cache even when api.host rewrote the host.
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * Builds a proxy implementing CommonService from the given Retrofit. The proxy is not cached,
     * so every request method creates a new one; only the Retrofit is shared.
     */
    public static CommonService getCommonService(Retrofit retrofit) {
        return retrofit.create(CommonService.class);
    }
}
