/*
 * Declares Retrofit endpoints for the landlord backend, grouped by area of the app, each turning a
 * relative path into an RxJava Observable of BaseResponse. An implementation comes from Retrofit's
 * create, and with the usual RxJava call adapter a request is sent only when the Observable is
 * subscribed. Most calls take a Map<String, Object> body whose keys the interface does not fix, so
 * each caller must supply the keys its endpoint expects. A few calls take typed argument classes
 * instead.
 */
package com.valnevo.axz.landlord.http;

import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.base.BaseResponse;
import com.valnevo.axz.landlord.bean.arg.ContractBillListArg;
import com.valnevo.axz.landlord.bean.arg.ContractBillRentListArg;
import com.valnevo.axz.landlord.bean.arg.ContractCheckOutArg;
import com.valnevo.axz.landlord.bean.arg.MakeNoteArg;
import com.valnevo.axz.landlord.bean.arg.SignResetContractArg;
import com.valnevo.axz.landlord.bean.vo.ApkUpdateVo;
import com.valnevo.axz.landlord.bean.vo.BillingInfoVo;
import com.valnevo.axz.landlord.bean.vo.BookingHouseVo;
import com.valnevo.axz.landlord.bean.vo.ChinaumsInfoVo;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.EnumsKeyVo;
import com.valnevo.axz.landlord.bean.vo.HouseExtendApartVo;
import com.valnevo.axz.landlord.bean.vo.HouseExtendNumVo;
import com.valnevo.axz.landlord.bean.vo.HouseExtendVo;
import com.valnevo.axz.landlord.bean.vo.HydroPowerVo;
import com.valnevo.axz.landlord.bean.vo.InComeDetailVo;
import com.valnevo.axz.landlord.bean.vo.InvalidReasonVo;
import com.valnevo.axz.landlord.bean.vo.MessageCountVo;
import com.valnevo.axz.landlord.bean.vo.MessageNewsVo;
import com.valnevo.axz.landlord.bean.vo.StaffListVo;
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;
import com.valnevo.axz.landlord.bean.vo.SubscriptionOrderDetailVo;
import com.valnevo.axz.landlord.bean.vo.UseServiceCountVo;
import com.valnevo.axz.landlord.bean.vo.UserInfoVo;
import com.valnevo.axz.landlord.bean.vo.bank.AllinpayInfoVo;
import com.valnevo.axz.landlord.bean.vo.bank.BalanceInfoVo;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;
import com.valnevo.axz.landlord.bean.vo.bill.BillListVo;
import com.valnevo.axz.landlord.bean.vo.bill.BillRentListVo;
import com.valnevo.axz.landlord.bean.vo.contract.AddCostBillVo;
import com.valnevo.axz.landlord.bean.vo.contract.CheckOutVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractBillVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractCheckOutVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractListNumVo;
import com.valnevo.axz.landlord.bean.vo.edit.EditHouseInfoBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseDetailBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.SignContractResultBean;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomListVo;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomOptionVo;
import com.valnevo.axz.landlord.bean.vo.makenote.MakeNoteBaseVo;
import com.valnevo.axz.landlord.bean.vo.makenote.MakeNoteVo;
import com.valnevo.axz.landlord.bean.vo.makenote.SelectEstateVo;
import com.valnevo.axz.landlord.bean.vo.makenote.SelectHouseVo;
import com.valnevo.axz.landlord.bean.vo.work.BannerVo;
import com.valnevo.axz.landlord.bean.vo.work.IncomeAndExpenditureStatisticsVo;
import com.valnevo.axz.landlord.bean.vo.work.IncomeAndExpenditureVo;
import com.valnevo.axz.landlord.bean.vo.work.WorkbenchDataVo;
import com.valnevo.axz.landlord.bean.vo.work.WorkbenchStoreDataVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The second service interface of the landlord backend, in API's style: every call is a POST with a
 * JSON body (or none) and answers a BaseResponse.
 */
public interface API_1 {

    // Bills & collection
    @POST("customerBill/badDebts")
    Observable<BaseResponse<String>> badDebts(@Body Map<String, Object> map);

    /**
     * Like most actions here, this one answers BaseResponse<String>; the payload is a plain string
     * rather than a typed object.
     */
    @POST("customerBill/billPaymentByOffline")
    Observable<BaseResponse<String>> billPaymentByOffline(@Body Map<String, Object> map);

    @POST("customerBill/callCustomerBill")
    Observable<BaseResponse<String>> callCustomerBill(@Body Map<String, Object> map);

    @POST("customerBill/cancelCustomerBill")
    Observable<BaseResponse<String>> cancelCustomerBill(@Body Map<String, Object> map);

    /**
     * The Java name differs from the path payment/createBillPayOrder, so a search for a path has
     * to use the path string, not the method name.
     */
    @POST("payment/createBillPayOrder")
    Observable<BaseResponse<String>> createPayOrder(@Body Map<String, Object> map);

    @POST("customerBill/delete")
    Observable<BaseResponse<String>> deleteBill(@Body Map<String, Object> map);

    /**
     * The ContractBillListArg object itself is the request body, and the answer is one BasePage of
     * BillListVo.
     */
    @POST("customerBill/findContractBillList")
    Observable<BaseResponse<BasePage<BillListVo>>> findContractBillList(@Body ContractBillListArg arg);

    @POST("customerBill/findContractCheckOutApp")
    Observable<BaseResponse<BasePage<BillRentListVo>>> findContractCheckOutApp(@Body ContractBillRentListArg arg);

    /**
     * Mapped to common/billStatus, not to a customerBill path; it answers one ContractListNumVo
     * per entry in a list.
     */
    @POST("common/billStatus")
    Observable<BaseResponse<List<ContractListNumVo>>> getBillListTabNum(@Body Map<String, Object> map);

    @POST("customerBill/invoicing")
    Observable<BaseResponse<String>> invoicing(@Body Map<String, Object> map);

    @POST("customerBill/refundRegister")
    Observable<BaseResponse<String>> refundRegister(@Body Map<String, Object> map);

    @POST("customerBill/singleByCheckOut")
    Observable<BaseResponse<BillBySingleVo>> singleByCheckOut(@Body Map<String, Object> map);

    @POST("customerBill/singleByLongTerm")
    Observable<BaseResponse<BillBySingleVo>> singleByLongTerm(@Body Map<String, Object> map);

    // Bookkeeping (记一笔)
    @POST("rememberBill/add")
    Observable<BaseResponse<String>> addRememberBill(@Body MakeNoteArg arg);

    /**
     * This call and listAddressByStoreInfoId below read different paths but both answer
     * List<SelectEstateVo>, so their results share one item type.
     */
    @POST("apartmentInfo/listByStoreInfoId")
    Observable<BaseResponse<List<SelectEstateVo>>> apartmentList(@Body Map<String, Object> map);

    /**
     * The paging wrapper here is MakeNoteBaseVo, not BasePage, so its results are read through a
     * different type from the other page calls.
     */
    @POST("rememberBill/appPage")
    Observable<BaseResponse<MakeNoteBaseVo<MakeNoteVo>>> appRememberPage(@Body Map<String, Object> map);

    @POST("rememberBill/delete")
    Observable<BaseResponse<String>> delRememberBill(@Body Map<String, Object> map);

    @POST("houseInfo/listAddressByStoreInfoId")
    Observable<BaseResponse<List<SelectEstateVo>>> listAddressByStoreInfoId(@Body Map<String, Object> map);

    @POST("houseInfo/makeNoteFindHouseInfo")
    Observable<BaseResponse<BasePage<SelectHouseVo>>> makeNoteFindHouseInfo(@Body Map<String, Object> map);

    // Business overview & income
    @POST("statistics/appIncomeAndExpenditure")
    Observable<BaseResponse<IncomeAndExpenditureVo>> appIncomeAndExpenditure(@Body Map<String, Object> map);

    /**
     * Answers the same IncomeAndExpenditureVo type as appIncomeAndExpenditure above, from a
     * different path.
     */
    @POST("statistics/appSignCondition")
    Observable<BaseResponse<IncomeAndExpenditureVo>> appSignCondition(@Body Map<String, Object> map);

    @POST("common/dropDownBylist")
    Observable<BaseResponse<List<DictChannelNameVo>>> dropDownBylist(@Body Map<String, Object> map);

    @POST("statistics/incomeAndExpenditureStatistics")
    Observable<BaseResponse<IncomeAndExpenditureStatisticsVo>> incomeAndExpenditureStatistics(@Body Map<String, Object> map);

    @POST("statistics/pageIncome")
    Observable<BaseResponse<BasePage<InComeDetailVo>>> pageIncome(@Body Map<String, Object> map);

    // House types (房型)
    @POST("houseType/add")
    Observable<BaseResponse<HouseRoomListVo>> addHouseType(@Body Map<String, Object> map);

    /**
     * BaseResponse<Object> leaves the payload type open, so callers cannot rely on a fixed shape
     * for it; upDateHouseType below is declared the same way.
     */
    @POST("houseType/batchUpdate")
    Observable<BaseResponse<Object>> batchUpdate(@Body Map<String, Object> map);

    @POST("houseType/delete")
    Observable<BaseResponse<String>> deleteHouseType(@Body Map<String, Object> map);

    @POST("houseType/findCorvidaeHouseTypeList")
    Observable<BaseResponse<List<HouseRoomListVo>>> findCorvidaeHouseTypeList(@Body Map<String, Object> map);

    @POST("houseType/findRoomTypeOption")
    Observable<BaseResponse<HouseRoomOptionVo>> findRoomTypeOption();

    /**
     * Mapped to houseType/single, a path that does not follow the method name.
     */
    @POST("houseType/single")
    Observable<BaseResponse<HouseRoomListVo>> findSingleBy(@Body Map<String, Object> map);

    @POST("houseType/findSingleByUpdate")
    Observable<BaseResponse<HouseRoomListVo>> findSingleByUpdate(@Body Map<String, Object> map);

    /**
     * getHouseTypeList pages through houseType/page and answers a BasePage, while
     * findCorvidaeHouseTypeList above answers a plain list.
     */
    @POST("houseType/page")
    Observable<BaseResponse<BasePage<HouseRoomListVo>>> getHouseTypeList(@Body Map<String, Object> map);

    @POST("houseType/update")
    Observable<BaseResponse<Object>> upDateHouseType(@Body Map<String, Object> map);

    // Houses & rooms (房态)
    @POST("houseInfo/findSingleByUpdate")
    Observable<BaseResponse<EditHouseInfoBean>> getEditHouseInfo(@Body Map<String, Object> map);

    // Launch, login & common
    @POST("chinaums/findChinaumsInfo")
    Observable<BaseResponse<ChinaumsInfoVo>> findChinaumsInfo();

    /**
     * getApkVo reads sys/appVersion/newest and answers an ApkUpdateVo.
     */
    @POST("sys/appVersion/newest")
    Observable<BaseResponse<ApkUpdateVo>> getApkVo(@Body Map<String, Object> map);

    @POST("chinaums/getAutoRegPcUrl")
    Observable<BaseResponse<String>> getAutoRegPcUrl(@Body Map<String, Object> map);

    /**
     * This call and getUserInfo below take no body.
     */
    @POST("sysMessage/count")
    Observable<BaseResponse<MessageCountVo>> getMessageCount();

    @POST("landlordInfo/userInfo")
    Observable<BaseResponse<UserInfoVo>> getUserInfo();

    /**
     * identifyQrCode, qrCodeLogin and qrCodeLoginCancel are three separate calls under auth; the
     * interface does not order them.
     */
    @POST("auth/identifyQrCode")
    Observable<BaseResponse<String>> identifyQrCode(@Body Map<String, Object> map);

    @POST("auth/qrCodeLogin")
    Observable<BaseResponse<String>> qrCodeLogin(@Body Map<String, Object> map);

    @POST("auth/qrCodeLoginCancel")
    Observable<BaseResponse<String>> qrCodeLoginCancel(@Body Map<String, Object> map);

    @POST("sysMessage/setRead")
    Observable<BaseResponse<String>> setRead(@Body Map<String, Object> map);

    @POST("chinaums/synChinaumsInfo")
    Observable<BaseResponse<ChinaumsInfoVo>> synChinaumsInfo();

    // Listing promotion (推广)
    @POST("apartmentInfo/batchObtained")
    Observable<BaseResponse<String>> apartBatchObtained(@Body Map<String, Object> map);

    /**
     * The apartBatch calls hit apartmentInfo paths, while batchObtained and batchShelf hit
     * houseInfo paths, so the two pairs act on different records.
     */
    @POST("apartmentInfo/batchShelf")
    Observable<BaseResponse<String>> apartBatchShelf(@Body Map<String, Object> map);

    @POST("houseInfo/batchObtained")
    Observable<BaseResponse<String>> batchObtained(@Body Map<String, Object> map);

    @POST("houseInfo/batchShelf")
    Observable<BaseResponse<String>> batchShelf(@Body Map<String, Object> map);

    @POST("houseInfo/findIsOnlineCount")
    Observable<BaseResponse<HouseExtendNumVo>> findIsOnlineCount(@Body Map<String, Object> map);

    /**
     * Answers a plain List, while pageListingPromotionByApp answers a BasePage, so their callers
     * unwrap them differently.
     */
    @POST("houseInfo/pageListingPromotion")
    Observable<BaseResponse<List<HouseExtendVo>>> pageListingPromotion(@Body Map<String, Object> map);

    @POST("apartmentInfo/pageListingPromotionByApp")
    Observable<BaseResponse<BasePage<HouseExtendApartVo>>> pageListingPromotionByApp(@Body Map<String, Object> map);

    @POST("houseInfo/singleByHouseDetailId")
    Observable<BaseResponse<HouseDetailBean>> singleByHouseDetailId(@Body Map<String, Object> map);

    // Main tabs (hosted by MainActivity)
    @POST("bannerInfo/list")
    Observable<BaseResponse<List<BannerVo>>> listBannerInfo();

    @POST("workbench/workbenchData")
    Observable<BaseResponse<WorkbenchDataVo>> workbenchData(@Body Map<String, Object> map);

    @POST("workbench/workbenchStoreData")
    Observable<BaseResponse<WorkbenchStoreDataVo>> workbenchStoreData(@Body Map<String, Object> map);

    // Messages
    @POST("announcementRecord/page")
    Observable<BaseResponse<BasePage<MessageNewsVo>>> getAnnouncementMessage(@Body Map<String, Object> map);

    @POST("sysMessage/page")
    Observable<BaseResponse<BasePage<MessageNewsVo>>> getSysMessage(@Body Map<String, Object> map);

    // Mine: profile, security, feedback, cancel account
    @POST("landlordInfo/authDelete")
    Observable<BaseResponse<Boolean>> authDelete(@Body Map<String, Object> map);

    @POST("landlordInfo/deleteAccount")
    Observable<BaseResponse<String>> deleteAccount(@Body Map<String, Object> map);

    /**
     * feedbackInfo posts to feedbackInfo/add.
     */
    @POST("feedbackInfo/add")
    Observable<BaseResponse<String>> feedbackInfo(@Body Map<String, Object> map);

    // Mine: viewings, agreements, guides, prices
    @POST("bookingHouseWatching/addFollowUpRecord")
    Observable<BaseResponse<String>> addFollowUpRecord(@Body Map<String, Object> map);

    /**
     * bookingHouseWatching reads bookingHouseWatching/single and answers a BookingHouseVo.
     */
    @POST("bookingHouseWatching/single")
    Observable<BaseResponse<BookingHouseVo>> bookingHouseWatching(@Body Map<String, Object> map);

    @POST("meterPrice/delete")
    Observable<BaseResponse<String>> deleteMeterPrice(@Body Map<String, Object> map);

    @POST("meterPrice/findMeterPriceList")
    Observable<BaseResponse<List<HydroPowerVo>>> findMeterPriceList(@Body Map<String, Object> map);

    @POST("announcementRecord/read")
    Observable<BaseResponse<String>> getAnnouncementRead(@Body Map<String, Object> map);

    // Payment account & withdrawal
    @POST("allinpay/unbindBankCard")
    Observable<BaseResponse<String>> allinpayUnbindBankCard();

    /**
     * findAllinpayInfo, findSignAcctProtocolResult and registerAllinpay all answer AllinpayInfoVo,
     * and none of them takes a body.
     */
    @POST("allinpay/findAllinpayInfo")
    Observable<BaseResponse<AllinpayInfoVo>> findAllinpayInfo();

    @POST("allinpay/findBalanceInfo")
    Observable<BaseResponse<BalanceInfoVo>> findBalanceInfo();

    @POST("allinpay/findSignAcctProtocolResult")
    Observable<BaseResponse<AllinpayInfoVo>> findSignAcctProtocolResult();

    @POST("allinpay/register")
    Observable<BaseResponse<AllinpayInfoVo>> registerAllinpay();

    @POST("allinpay/signAcctProtocolUrl")
    Observable<BaseResponse<String>> signAcctProtocolUrl(@Body Map<String, Object> map);

    /**
     * Takes no body, like the account calls around it.
     */
    @POST("landlordInfo/synLandlordStatus")
    Observable<BaseResponse<String>> synLandlordStatus();

    @POST("allinpay/withdrawApply")
    Observable<BaseResponse<String>> withdrawApply(@Body Map<String, Object> map);

    // Platform services: buy, pay, orders, invoices
    @POST("landlordInfo/applyContract")
    Observable<BaseResponse<String>> applyContract(@Body Map<String, Object> map);

    /**
     * Takes BillingInfoVo, the same type findInvoiceData answers, so a fetched object can be
     * edited and sent back.
     */
    @POST("subscriptionOrderDetail/applyInvoice")
    Observable<BaseResponse<String>> applyInvoice(@Body BillingInfoVo arg);

    @POST("subscriptionOrderDetail/cancelOrder")
    Observable<BaseResponse<String>> cancelOrder(@Body Map<String, Object> map);

    @POST("subscriptionOrderDetail/findInvoiceData")
    Observable<BaseResponse<BillingInfoVo>> findInvoiceData(@Body Map<String, Object> map);

    @POST("subscriptionOrder/getIncrementUseServiceCount")
    Observable<BaseResponse<UseServiceCountVo>> getIncrementUseServiceCount();

    /**
     * orderDetail reads subscriptionOrderDetail/single, and orderPage below pages the same records
     * through BasePage.
     */
    @POST("subscriptionOrderDetail/single")
    Observable<BaseResponse<SubscriptionOrderDetailVo>> orderDetail(@Body Map<String, Object> map);

    @POST("subscriptionOrderDetail/page")
    Observable<BaseResponse<BasePage<SubscriptionOrderDetailVo>>> orderPage(@Body Map<String, Object> map);

    // Staff & stores
    @POST("staffInfo/add")
    Observable<BaseResponse<String>> addNewStaff(@Body Map<String, Object> map);

    @POST("storeInfo/add")
    Observable<BaseResponse<String>> addNewStore(@Body Map<String, Object> map);

    @POST("staffInfo/delete")
    Observable<BaseResponse<String>> deleteStaff(@Body Map<String, Object> map);

    @POST("storeInfo/delete")
    Observable<BaseResponse<String>> deleteStore(@Body Map<String, Object> map);

    @POST("staffInfo/page")
    Observable<BaseResponse<BasePage<StaffListVo>>> getStaffInfoList(@Body Map<String, Object> map);

    @POST("sys/dict/getStaffPermissionsEnums")
    Observable<BaseResponse<List<EnumsKeyVo>>> getStaffPermissionsEnums();

    @POST("staffInfo/resetPassword")
    Observable<BaseResponse<String>> resetPassword(@Body Map<String, Object> map);

    /**
     * storeInfoList answers full StoreInfoBean objects, while storeListByUser answers EnumsKeyVo
     * entries and takes no body.
     */
    @POST("storeInfo/list")
    Observable<BaseResponse<List<StoreInfoBean>>> storeInfoList(@Body Map<String, Object> map);

    @POST("storeInfo/listByUser")
    Observable<BaseResponse<List<EnumsKeyVo>>> storeListByUser();

    @POST("staffInfo/update")
    Observable<BaseResponse<String>> updateStaffInfo(@Body Map<String, Object> map);

    @POST("storeInfo/update")
    Observable<BaseResponse<String>> updateStore(@Body Map<String, Object> map);

    // Tenancy: contracts, check-in, check-out
    @POST("customerBill/addCostBill")
    Observable<BaseResponse<String>> addCostBill(@Body Map<String, Object> map);

    @POST("contractInfo/cancelContract")
    Observable<BaseResponse<String>> cancelContract(@Body Map<String, Object> map);

    @POST("contractInfo/cancelLeaseRenewalContract")
    Observable<BaseResponse<String>> cancelLeaseRenewalContract(@Body Map<String, Object> map);

    /**
     * The ContractCheckOutArg object itself is the body, unlike the Map-based contract calls
     * around it.
     */
    @POST("contractInfo/checkOutSubmit")
    Observable<BaseResponse<String>> checkOutSubmit(@Body ContractCheckOutArg arg);

    @POST("contractInfo/findBillPayerById")
    Observable<BaseResponse<AddCostBillVo>> findBillPayerById(@Body Map<String, Object> map);

    @POST("contractInfo/findCheckOutAmount")
    Observable<BaseResponse<ContractCheckOutVo>> findCheckOutAmount(@Body Map<String, Object> map);

    @POST("contractInfo/findCheckOutBasicInfo")
    Observable<BaseResponse<CheckOutVo>> findCheckOutBasicInfo(@Body Map<String, Object> map);

    @POST("contractInfo/findCheckOutDetailById")
    Observable<BaseResponse<InvalidReasonVo>> findCheckOutDetailById(@Body Map<String, Object> map);

    /**
     * Declared with ArrayList rather than List, so callers get an ArrayList without copying.
     */
    @POST("customerBill/findFinancialDetailList")
    Observable<BaseResponse<ArrayList<ContractBillVo>>> findFinancialDetailList(@Body Map<String, Object> map);

    @POST("contractInfo/findSignUrl")
    Observable<BaseResponse<String>> findSignUrl(@Body Map<String, Object> map);

    @POST("contractInfo/meterReading")
    Observable<BaseResponse<String>> meterReading(@Body Map<String, Object> map);

    /**
     * Answers the nested ContractCheckOutVo.MeterBalanceVo type.
     */
    @POST("contractInfo/queryTaskData")
    Observable<BaseResponse<ContractCheckOutVo.MeterBalanceVo>> queryTaskData(@Body Map<String, Object> map);

    @POST("contractInfo/remindSign")
    Observable<BaseResponse<String>> remindSign(@Body Map<String, Object> map);

    /**
     * The SignResetContractArg object is the body, and the answer is a typed
     * SignContractResultBean rather than a string.
     */
    @POST("contractInfo/updateContract")
    Observable<BaseResponse<SignContractResultBean>> updateContract(@Body SignResetContractArg arg);

    // Utility prices
    @POST("meterPrice/listByUserType")
    Observable<BaseResponse<List<HydroPowerVo>>> getMeterPriceList(@Body Map<String, Object> map);

    // Screens written beside the first commit (bank card, phone, withdrawal, prices, viewings)
    @POST("allinpay/sendVerificationCode")
    Observable<BaseResponse<String>> sendAllinpayPhoneCode(@Body Map<String, Object> map);

    @POST("allinpay/bindPhone")
    Observable<BaseResponse<String>> bindAllinpayPhone(@Body Map<String, Object> map);

    @POST("allinpay/withdrawConfirm")
    Observable<BaseResponse<String>> withdrawConfirm(@Body Map<String, Object> map);

    @POST("allinpay/applyBindBankCard")
    Observable<BaseResponse<String>> applyBindBankCard(@Body Map<String, Object> map);

    @POST("allinpay/bindBankCard")
    Observable<BaseResponse<String>> bindBankCard(@Body Map<String, Object> map);

    /**
     * addMeterPrice pairs with deleteMeterPrice and the two meter-price list calls above, which
     * read findMeterPriceList and listByUserType.
     */
    @POST("meterPrice/add")
    Observable<BaseResponse<String>> addMeterPrice(@Body Map<String, Object> map);

    @POST("bookingHouseWatching/add")
    Observable<BaseResponse<String>> addBookingHouseWatching(@Body Map<String, Object> map);

    @POST("bookingHouseWatching/update")
    Observable<BaseResponse<String>> updateBookingHouseWatching(@Body Map<String, Object> map);

    /**
     * assignStaff, like the add and update calls above it, posts to a bookingHouseWatching path
     * and answers BaseResponse<String>.
     */
    @POST("bookingHouseWatching/assignStaff")
    Observable<BaseResponse<String>> assignStaff(@Body Map<String, Object> map);
}
