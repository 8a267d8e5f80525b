package com.valmelia.housekeeping.merchant.network;

import com.valmelia.housekeeping.merchant.bean.Circle;
import com.valmelia.housekeeping.merchant.bean.CircleComment;
import com.valmelia.housekeeping.merchant.bean.ListData;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ShopApiCommonsGetCustomerPhoneData;
import com.valmelia.housekeeping.merchant.bean.ShopApiCommunicationTypesData;
import com.valmelia.housekeeping.merchant.bean.ShopApiCustomUserInfoData;
import com.valmelia.housekeeping.merchant.bean.ShopApiNoticePageData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountCreterPayOrderData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAddressData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopInfoData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceChecksData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceTypesData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopShopSettingListData;
import com.valmelia.housekeeping.merchant.bean.ShopApiWorkUserUpdateData;
import com.valmelia.housekeeping.merchant.bean.ShopApiWorkUserWorkSumData;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.network.request.ShopApiWorkUserPageQuery;
import com.valmelia.housekeeping.merchant.network.response.BaseResponse;

import java.util.List;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 商户端api接口
 */

public interface CommonService {

    /**
     * 从员工列表中删除
     */
    @POST("api/workUser/delete")
    Call<BaseResponse<Boolean>> shopApiWorkUserDelete(@Header("uid") String uid,
                                                      @Header("token") String token,
                                                      @Query("id") int id,
                                                      @Query("remark") String remark,
                                                      @Query("shopId") int shopId);

    /**
     * service 服务类型
     */
    @POST("api/shop/serviceTypes")
    Call<BaseResponse<List<ShopApiShopServiceTypesData>>> shopApiShopServiceTypes(@Header("uid") String uid,
                                                                                  @Header("token") String token,
                                                                                  @Query("shopId") int shopId);


    /**
     * 获取技师
     */
    @POST("api/workUser/page")
    Call<BaseResponse<List<Tech>>> shopApiWorkUserPage(@Header("uid") String uid, @Header("token") String token, @Body ShopApiWorkUserPageQuery query);



    /**
     * 更新技师信息
     */
    @POST("api/workUser/update")
    Call<BaseResponse<Boolean>> shopApiWorkUserUpdate(@Header("uid") String uid, @Header("token") String token,@Body ShopApiWorkUserUpdateData updateData);



    /**
     * 消息通知
     */
    @POST("api/notice/page")
    Call<BaseResponse<List<ShopApiNoticePageData>>> shopApiNoticePage(@Header("uid") String uid,
                                                                      @Header("token") String token,
                                                                      @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("shopId") int shopId);



    /**
     * 更新店铺信息
     */
    @POST("api/shop/update")
    Call<BaseResponse<Boolean>> shopApiShopUpdate(@Header("uid") String uid, @Header("token") String token,@Body ShopApiShopInfoData shopInfo);


    /**
     * 打卡情况
     */
    @POST("api/workUser/workSum")
    Call<BaseResponse<ShopApiWorkUserWorkSumData>> shopApiWorkUserWorkSum(@Header("uid") String uid,
                                                                          @Header("token") String token,
                                                                          @Query("shopId") int shopId);



    /**
     * 获取沟通消息
     */
    @POST("api/communication/page")
    Call<BaseResponse<List<Circle>>> shopApiCommunicationPage(@Header("uid") String uid,
                                                              @Header("token") String token,
                                                              @Query("isMe") Integer isMe,
                                                              @Query("lat") Double lat,
                                                              @Query("lng") Double lng,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("shopId") long shopId,
                                                              @Query("type") int type);

    /**
     * 发布到沟通列表
     */
    @POST("api/communication/publish")
    Call<BaseResponse<Boolean>> shopApiCommunicationPublish(@Header("uid") String uid,
                                                            @Header("token") String token,
                                                            @Query("address") String address,
                                                            @Query("content") String content,
                                                            @Query("lat") Double lat,
                                                            @Query("lng") Double lng,
                                                            @Query("resUrl") String resUrl,
                                                            @Query("shopId") int shopId,
                                                            @Query("type") int type,
                                                            @Query("sourceType") int sourceType);


    /**
     * 沟通留言
     */
    @POST("api/communication/comment")
    Call<BaseResponse<CircleComment>> shopApiCommunicationComment(@Header("uid") String uid,
                                                                  @Header("token") String token,
                                                                  @Query("comment") String comment,
                                                                  @Query("id") int id,
                                                                  @Query("pid") Integer pid,
                                                                  @Query("shopId") int shopId);


    /**
     * 回复留言
     */
    @POST("api/communication/comment")
    Call<BaseResponse<CircleComment>> shopApiCommunicationCommentReply(@Header("uid") String uid,
                                                                       @Header("token") String token,
                                                                       @Query("id") String id,
                                                                       @Query("circleId") String circleId,
                                                                       @Query("comment") String comment,
                                                                       @Query("pid") String pid,
                                                                       @Query("shopId") String shopId);


    /**
     * 留言列表
     */
    @POST("api/communication/commentList")
    Call<BaseResponse<ListData<CircleComment>>> shopApiCommunicationCommentList(@Header("uid") String uid,
                                                                                @Header("token") String token,
                                                                                @Query("shopId") int shopId,
                                                                                @Query("id") String id,
                                                                                @Query("pid") String pid,
                                                                                @Query("pageNum") int pageNum,
                                                                                @Query("pageSize") int pageSize);


    /**
     * 回复留言列表
     */
    @POST("api/communication/commentList")
    Call<BaseResponse<ListData<CircleComment>>> shopApiCommunicationCommentReplayList(@Header("uid") String uid,
                                                                                      @Header("token") String token,
                                                                                      @Query("shopId") Integer shopId,
                                                                                      @Query("id") String id,
                                                                                      @Query("circleId") Integer circleId,
                                                                                      @Query("pageNum") int pageNum,
                                                                                      @Query("pageSize") int pageSize);

    /**
     * 点赞
     */
    @POST("api/communication/like")
    Call<BaseResponse<Boolean>> shopApiCommunicationLike(@Header("uid") String uid,
                                                         @Header("token") String token,
                                                         @Query("id") int id,
                                                         @Query("shopId") int shopId,
                                                         @Query("type") Integer type);


    /**
     * 删除
     */
    @POST("api/communication/remove")
    Call<BaseResponse<Boolean>> shopApiCommunicationRemove(@Header("uid") String uid,
                                                           @Header("token") String token,
                                                           @Query("id") int id,
                                                           @Query("shopId") int shopId);


    /**
     * 保存店铺时间
     */
    @POST("api/shop/settings")
    Call<BaseResponse<Boolean>> shopApiShopSettings(@Header("uid") String uid,
                                                    @Header("token") String token,
                                                    @Query("date") String date,
                                                    @Query("shopId") int shopId,
                                                    @Query("times") List<String> times);


    /**
     * 修改技师状态
     */
    @POST("api/workUser/status")
    Call<BaseResponse<Boolean>> shopApiWorkUserStatus(@Header("uid") String uid,
                                                      @Header("token") String token,
                                                      @Query("id") int id,
                                                      @Query("shopId") int shopId,
                                                      @Query("status") int status);

    /**
     * 获取店铺时间
     */
    @POST("api/shop/shopSettingList")
    Call<BaseResponse<List<ShopApiShopShopSettingListData>>> shopApiShopShopSettingList(@Header("uid") String uid,
                                                                                        @Header("token") String token,
                                                                                        @Query("shopId") int shopId);


    /**
     * 店铺服务项目
     */
    @POST("api/shop/serviceChecks")
    Call<BaseResponse<List<ShopApiShopServiceChecksData>>> shopApiShopServiceChecks(@Header("uid") String uid,
                                                                                    @Header("token") String token,
                                                                                    @Query("serviceTypeId") int serviceTypeId);

    /**
     * 店铺申请加盟
     */
    @POST("api/services/join")
    Call<BaseResponse<Boolean>> shopApiServicesJoin(@Header("uid") String uid,
                                                    @Header("token") String token,
                                                    @Query("ids") String ids,
                                                    @Query("shopId") int shopId);


    /**
     * 服务项目
     */
    @POST("api/services/page")
    Call<BaseResponse<List<MerchantService>>> shopApiServicesPage(@Header("uid") String uid,
                                                                  @Header("token") String token,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("shopId") int shopId);

    /**
     * 可加盟的服务
     */
    @POST("api/services/pageCanAlliance")
    Call<BaseResponse<List<MerchantService>>> shopApiServicesPageCanAlliance(@Header("uid") String uid,
                                                                             @Header("token") String token,
                                                                             @Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("shopId") int shopId,
                                                                             @Query("serviceType1") int serviceType1,
                                                                             @Query("serviceType2") Integer
                                                                                     serviceType2);

    /**
     * 添加服务商品
     */
    @POST("api/services/saveOrUpdate")
    Call<BaseResponse<MerchantService>> shopApiServicesSaveOrUpdate(@Header("uid") String uid,
                                                                    @Header("token") String token,
                                                                    @Body MerchantService service);

    /**
     * 上下架
     */

    @POST("api/services/upOrDownAlliance")
    Call<BaseResponse<Boolean>> shopApiServicesUpOrDownAlliance(@Header("uid") String uid,
                                                                @Header("token") String token,
                                                                @Query("id") int id,
                                                                @Query("shopId") int shopId,
                                                                @Query("status") int status);


    /**
     * 店铺服务单位
     */
    @POST("api/shop/serviceUnits")
    Call<BaseResponse<List<ShopApiShopServiceChecksData>>> shopApiShopServiceUnits(@Header("uid") String uid,
                                                                                   @Header("token") String token,
                                                                                   @Query("serviceTypeId") int serviceTypeId);


    /**
     * 删除服务项目
     */
    @POST("api/services/delete")
    Call<BaseResponse<Boolean>> shopApiServicesDelete(@Header("uid") String uid,
                                                      @Header("token") String token,
                                                      @Query("id") int id, @Query("shopId")
                                                              int shopId);


    /**
     * 开通门店
     */
    @POST("api/shop/openShop")
    Call<BaseResponse<Boolean>> shopApiShopOpenShop(@Header("uid") String uid,
                                                    @Header("token") String token,
                                                    @Query("name") String name,
                                                    @Query("shopId") int shopId,
                                                    @Query("shopTypes") String shopTypes);

    /**
     * 店铺认证
     */
    @POST("api/shop/authentication")
    Call<BaseResponse<Boolean>> shopApiShopAuthentication(@Header("uid") String uid,
                                                          @Header("token") String token,
                                                          @Query("licenseImage") String
                                                                  licenseImage,
                                                          @Query("otherImage") String otherImage,
                                                          @Query("companyName") String companyName,
                                                          @Query("creditCode") String creditCode,
                                                          @Query("name") String name,
                                                          @Query("idNo") String idNo,
                                                          @Query("idAImage") String idAImage,
                                                          @Query("idBImage") String idBImage,
                                                          @Query("shopId") int shopId);

    /**
     * HOME-我的客户
     */
    @POST("api/customUser/page")
    Call<BaseResponse<List<ShopApiCustomUserInfoData>>> shopApiCustomUserPage(@Header("uid")
                                                                              String uid,
                                                                              @Header("token")
                                                                              String token,
                                                                              @Query("pageNum")
                                                                              int pageNum,
                                                                              @Query("pageSize")
                                                                              int pageSize,
                                                                              @Query("shopId")
                                                                              int shopId, @Query
                                                                                      ("phoneOrName")
                                                                              String
                                                                                      phoneOrName);

    /**
     * 获取店铺地址
     */
    @POST("api/shop/areaList")
    Call<BaseResponse<List<ShopApiShopAddressData>>> shopApiShopAreaList(@Header("uid")
                                                                         String
                                                                         uid, @Header("token")
                                                                         String token, @Query(
            "shopId") int shopId);

    /**
     * 获取餘额
     */

    @POST("api/shopAccount/balance")
    Call<BaseResponse<Double>> shopApiShopAccountBalance(@Header("uid") String uid,
                                                         @Header("token") String token,
                                                         @Query("shopId") int shopId);

    /**
     * 钱包明细
     */
    @POST("api/shopAccount/page")
    Call<BaseResponse<List<ShopApiShopAccountEnsureData>>> shopApiShopAccountPage(@Header("uid")
                                                                                  String uid,
                                                                                  @Header
                                                                                          ("token")
                                                                                  String token, @Query("shopId")
                                                                                  int shopId,
                                                                                  @Query("startDate")
                                                                                  String startDate,
                                                                                  @Query
                                                                                          ("endDate")
                                                                                  String endDate,
                                                                                  @Query("pageNum")
                                                                                  Integer pageNum,
                                                                                  @Query("pageSize")
                                                                                  Integer pageSize,
                                                                                  @Query("type")
                                                                                  int type);


    /**
     * 提现
     */
    @POST("api/shopAccount/withdrawal")
    Call<BaseResponse<Boolean>> shopApiShopAccountWithdrawal(@Header("uid") String uid, @Header
            ("token") String token, @Query("amount") double amount, @Query("shopId") int shopId);




    /**
     * 钱包明细---保证金、服务费
     */
    @POST("api/shopAccount/ensure")
    Call<BaseResponse<List<ShopApiShopAccountEnsureData>>> shopApiShopAccountEnsure(@Header
                                                                                    ("uid")
                                                                                    String uid,
                                                                                    @Header
                                                                                            ("token")
                                                                                    String token,
                                                                                    @Query
                                                                                            ("shopId")
                                                                                    int shopId);




    /**
     * 沟通类型
     */
    @POST("api/communication/types")
    Call<BaseResponse<List<ShopApiCommunicationTypesData>>> shopApiCommunicationTypes(@Header
                                                                                      ("uid") String
                                                                                              uid,
                                                                                      @Header
                                                                                              ("token")
                                                                                      String token);


    /**
     * 创建支付
     */
    @POST("api/shopAccount/creterPayOrder")
    Call<BaseResponse<ShopApiShopAccountCreterPayOrderData>> shopApiShopAccountCreterPayOrder
    (@Header("uid") String uid,@Header("token") String token,@Query("payType") int payType,
     @Query("shopId") int shopId,@Query("type") int type);


    /**
     * 设置收款账户
     */

    @POST("api/shopAccount/setAliAccount")
    Call<BaseResponse<Boolean>>  shopApiShopAccountSetAliAccount(@Header("uid") String uid,@Header("token") String token,
                                                                 @Query("aliAccount") String aliAccount,@Query("aliName") String aliName,
                                                                 @Query("code") String code,@Query("shopId") int shopId);


    /**
     * 获取客服电话
     */
    @POST("api/commons/getCustomerPhone")
    Call<BaseResponse<ShopApiCommonsGetCustomerPhoneData>> shopApiCommonsGetCustomerPhone();
}
