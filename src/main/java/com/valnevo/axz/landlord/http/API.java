/*
 * Declares the landlord app's HTTP calls as a Retrofit service. Each method is bound to one POST
 * endpoint, mostly by a relative path that is resolved against the client's base URL. Each returns
 * an RxJava Observable of a BaseResponse envelope that holds the typed payload. Request data goes
 * either as a typed argument bean or as a Map<String, Object>, and the converter configured on the
 * Retrofit instance turns either into the body. The two lock methods registerLock and
 * unregisterLock instead take a full URL at call time and decode into ZgBaseResponse. Several
 * paths are declared twice with different payload types, so one server reply can be read into
 * whichever bean a screen needs.
 */
package com.valnevo.axz.landlord.http;

import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.base.BaseResponse;
import com.valnevo.axz.landlord.base.ZgBaseResponse;
import com.valnevo.axz.landlord.bean.arg.AccountLoginArg;
import com.valnevo.axz.landlord.bean.arg.AddApartmentArg;
import com.valnevo.axz.landlord.bean.arg.AddApartmentHouseArg;
import com.valnevo.axz.landlord.bean.arg.AddFloorArg;
import com.valnevo.axz.landlord.bean.arg.AddRoommatesArg;
import com.valnevo.axz.landlord.bean.arg.AddTemporaryAuthArg;
import com.valnevo.axz.landlord.bean.arg.AddTenancyArg;
import com.valnevo.axz.landlord.bean.arg.AddTenantAuthArg;
import com.valnevo.axz.landlord.bean.arg.CheckInArg;
import com.valnevo.axz.landlord.bean.arg.CleaningRepairArg;
import com.valnevo.axz.landlord.bean.arg.ContractListDataArg;
import com.valnevo.axz.landlord.bean.arg.CotenancyListArg;
import com.valnevo.axz.landlord.bean.arg.EmptyArg;
import com.valnevo.axz.landlord.bean.arg.GetApartmentsArg;
import com.valnevo.axz.landlord.bean.arg.GetLockOpenLogsArg;
import com.valnevo.axz.landlord.bean.arg.GetOpenLogsArg;
import com.valnevo.axz.landlord.bean.arg.GetSignRentBillListArg;
import com.valnevo.axz.landlord.bean.arg.LockBindingHouseArg;
import com.valnevo.axz.landlord.bean.arg.RegisterArg;
import com.valnevo.axz.landlord.bean.arg.RegisterAuthArg;
import com.valnevo.axz.landlord.bean.arg.RenewalContractArg;
import com.valnevo.axz.landlord.bean.arg.ResetPassArg;
import com.valnevo.axz.landlord.bean.arg.SignContractArg;
import com.valnevo.axz.landlord.bean.arg.UpdateApartmentArg;
import com.valnevo.axz.landlord.bean.arg.UpdateApartmentHouseInfoArg;
import com.valnevo.axz.landlord.bean.arg.UpdateCleaningRepairArg;
import com.valnevo.axz.landlord.bean.arg.UpdateQualificationArg;
import com.valnevo.axz.landlord.bean.arg.UpdateRoommateArg;
import com.valnevo.axz.landlord.bean.arg.UpdateTenancyArg;
import com.valnevo.axz.landlord.bean.arg.ZgAlarmArg;
import com.valnevo.axz.landlord.bean.arg.ZgOpenRecordInfoArg;
import com.valnevo.axz.landlord.bean.arg.meter.AddMeterArg;
import com.valnevo.axz.landlord.bean.arg.meter.UpdateMeterPriceArg;
import com.valnevo.axz.landlord.bean.arg.service.AddSubscriptionOrderBatchArg;
import com.valnevo.axz.landlord.bean.dto.AuthRespBean;
import com.valnevo.axz.landlord.bean.vo.BTOpenOrderBean;
import com.valnevo.axz.landlord.bean.vo.BaseStoreBean;
import com.valnevo.axz.landlord.bean.vo.BookingHouseVo;
import com.valnevo.axz.landlord.bean.vo.CaptChaVo;
import com.valnevo.axz.landlord.bean.vo.CleanRepairInfoBean;
import com.valnevo.axz.landlord.bean.vo.ContractSignBillVo;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.ExtensionApartmentDetailBean;
import com.valnevo.axz.landlord.bean.vo.LandlordInfoVo;
import com.valnevo.axz.landlord.bean.vo.LockAuthPersonBean;
import com.valnevo.axz.landlord.bean.vo.LockAuthorizationInfoBean;
import com.valnevo.axz.landlord.bean.vo.LockOpenLogBean;
import com.valnevo.axz.landlord.bean.vo.OcrIdentifyBean;
import com.valnevo.axz.landlord.bean.vo.OcrIdentifyVo;
import com.valnevo.axz.landlord.bean.vo.PersonalInfo;
import com.valnevo.axz.landlord.bean.vo.PlatformServicePriceBean;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.RegisterVo;
import com.valnevo.axz.landlord.bean.vo.SmsContentBean;
import com.valnevo.axz.landlord.bean.vo.SubAuthFailVo;
import com.valnevo.axz.landlord.bean.vo.SubjectNameVo;
import com.valnevo.axz.landlord.bean.vo.UseGuideVo;
import com.valnevo.axz.landlord.bean.vo.UserInfoVo;
import com.valnevo.axz.landlord.bean.vo.add.HouseTypeBean;
import com.valnevo.axz.landlord.bean.vo.add.HousingEstateBean;
import com.valnevo.axz.landlord.bean.vo.add.PlatformServiceBean;
import com.valnevo.axz.landlord.bean.vo.common.UserAreasChildBean;
import com.valnevo.axz.landlord.bean.vo.common.UserAreasParentBean;
import com.valnevo.axz.landlord.bean.vo.contract.ContractDetailVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractListDataVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractListNumVo;
import com.valnevo.axz.landlord.bean.vo.device.AlarmLogBean;
import com.valnevo.axz.landlord.bean.vo.device.BookingRecordBean;
import com.valnevo.axz.landlord.bean.vo.device.ChooseHouseBean;
import com.valnevo.axz.landlord.bean.vo.device.LockAuthLogBean;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.bean.vo.device.LockListBean;
import com.valnevo.axz.landlord.bean.vo.device.LockModelBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterDetailBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterEchartsRecordBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterInfoFromHouseBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterListBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterPageBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterReadingResultBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterRecordBean;
import com.valnevo.axz.landlord.bean.vo.device.RechargeRecordBean;
import com.valnevo.axz.landlord.bean.vo.device.RefundRecordBean;
import com.valnevo.axz.landlord.bean.vo.device.SwitchEleMeterBean;
import com.valnevo.axz.landlord.bean.vo.device.zg.BleConfigBean;
import com.valnevo.axz.landlord.bean.vo.edit.ApartmentDetailBean;
import com.valnevo.axz.landlord.bean.vo.edit.ApartmentHouseDetailBean;
import com.valnevo.axz.landlord.bean.vo.edit.ApartmentInfoBean;
import com.valnevo.axz.landlord.bean.vo.edit.EditHouseInfoBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentHouseBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.BindingLockBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseDetailBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseEstateBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseLockBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseTenantBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MenuApiBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MeterPriceBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.QualificationBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RenewalContractInfoBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.SignContractResultBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.SignHouseDetailBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.TenantDetailBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.ApartmentHouseTypeBean;
import com.valnevo.axz.landlord.bean.vo.service.CreateOrderResp;
import com.valnevo.axz.landlord.bean.vo.service.ServiceOrderResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime from these annotations, so calling a method sends
 * nothing until the returned Observable is subscribed, and with the RxJava call adapter each
 * subscription sends its own request. Retrofit also checks a method's annotations when that method
 * is first used, not at compile time, so a bad combination of annotations fails when it is called.
 * Methods that share a name are ordinary Java overloads chosen by argument type. getLockList goes
 * to lockModel/list for an EmptyArg and to lockInfo/page for a Map, while both getLockOpenLogs
 * variants post to lockOpenLog/page and differ only in the argument bean.
 */
public interface API {

    /**
     * 上传头像
     *
     * @param file
     * @param sysType
     * @return
     */
    @Multipart
    @POST("sys/oss/upload")
    Observable<BaseResponse<String>> upHeadPortrait(@Part MultipartBody.Part file, @Query("sysType") String sysType);


    /**
     * Declares no parameters, so the POST goes out with no request payload. The server produces
     * the captcha, and it arrives as the CaptChaVo inside the BaseResponse envelope. Whatever the
     * user later types in answer is sent by other calls, not by this declaration.
     */
    @POST("auth/captcha")
    Observable<BaseResponse<CaptChaVo>> getCaptCha();

    /**
     * The map is sent as the whole request body, so its keys become the field names the server
     * reads. Nothing here fixes which keys are required, and only the server can reject a missing
     * or misspelt key. The payload comes back as a plain String inside the envelope.
     */
    @POST("auth/sendEmail")
    Observable<BaseResponse<String>> getEmailCode(@Body Map<String, Object> map);

    /**
     * Has the same shape as getEmailCode, an untyped map body and a String payload, but posts to
     * auth/sendCode. Both take Map<String, Object>, so the compiler cannot stop a caller from
     * passing the email fields here or the reverse; the only difference between the two is the
     * path.
     */
    @POST("auth/sendCode")
    Observable<BaseResponse<String>> getCode(@Body Map<String, Object> map);

    /**
     * 注册
     *
     * @param arg
     * @return
     */
    @POST("auth/registerAndLogin")
    Observable<BaseResponse<RegisterVo>> registerAndLogin(@Body RegisterArg arg);

    /**
     * 密码登录
     *
     * @param arg
     * @return
     */
    @POST("auth/login")
    Observable<BaseResponse<RegisterVo>> accountPassLogin(@Body AccountLoginArg arg);

    /**
     * 退出登录
     *
     * @return
     */
    @POST("auth/logout")
    Observable<BaseResponse<String>> loginOut();

    /**
     * 重置密码
     *
     * @param arg
     * @return
     */
    @POST("auth/reSetPassword")
    Observable<BaseResponse<String>> reOwnerSetPassword(@Body ResetPassArg arg);


    /**
     * 获取个人信息
     *
     * @return
     */
    @POST("landlordInfo/personalInfo")
    Observable<BaseResponse<PersonalInfo>> getPersonalInfo();


    /**
     * 获取个人版平台使用服务列表
     *
     * @return
     */
    @POST("subscriptionOrder/getPlatformUseService")
    Observable<BaseResponse<PlatformUseServiceVo>> getPlatformUseService();


    /**
     * 个人修改信息
     *
     * @return
     */
    @POST("landlordInfo/updatePersonalInfo")
    Observable<BaseResponse<String>> updatePersonalInfo(@Body Map<String, Object> map);


    /**
     * 进入首页 - 获取登录用户信息
     *
     * @return
     */
    @POST("landlordInfo/userInfo")
    Observable<BaseResponse<UserInfoVo>> getUserInfo();


    /**
     * 获取房东信息
     *
     * @return
     */
    @POST("landlordInfo/single")
    Observable<BaseResponse<LandlordInfoVo>> getLandlordInfo(@Body Map<String, Object> map);


    /**
     * 获取用时指南常见问题
     *
     * @return
     */
    @POST("userGuideProblem/page")
    Observable<BaseResponse<BasePage<UseGuideVo>>> userGuideProblem(@Body Map<String, Object> arg);

    /**
     * 房东认证
     *
     * @return
     */
    @POST("landlordInfo/landlordLertification")
    Observable<BaseResponse<String>> landlordCertification(@Body RegisterAuthArg arg);

    /**
     * 加载公寓/出租屋列表
     *
     * @param arg
     * @return
     */
    @POST("apartmentInfo/pageList")
    Observable<BaseResponse<ApartmentBean>> getApartments(@Body GetApartmentsArg arg);

    /**
     * 按户型加载
     *
     * @param arg
     * @return
     */
    @POST("houseStatus/findAppHouseList")
    Observable<BaseResponse<List<HouseBean>>> getAppHouseList(@Body CotenancyListArg arg);

    /**
     * Unlike most of its neighbours, it sends a typed argument bean rather than a map. The field
     * names on the wire therefore come from GetSignRentBillListArg as the converter serializes it,
     * and renaming a field in that bean can change the request for this call. The payload is a
     * List of ContractSignBillVo wrapped in the usual envelope.
     */
    @POST("contractInfo/getSignRentBillList")
    Observable<BaseResponse<List<ContractSignBillVo>>> getSignRentBillList(@Body GetSignRentBillListArg arg);


    /**
     * 分页查询开门记录
     *
     * @param arg
     * @return
     */
    @POST("lockOpenLog/page")
    Observable<BaseResponse<LockOpenLogBean>> getLockOpenLogs(@Body GetOpenLogsArg arg);


    /**
     * Posts an untyped map to contractDetail/faceAuth and returns a String payload. It shares the
     * contractDetail prefix with getTenantDetail, updateRoommates, addRoommates, deleteRoommates,
     * checkIn and getHouseTenants. A change to the server's contractDetail routes therefore
     * touches every one of these declarations.
     */
    @POST("contractDetail/faceAuth")
    Observable<BaseResponse<String>> faceAuth(@Body Map<String, Object> map);

    /**
     * 查询合同状态
     *
     * @return
     */
    @POST("contractInfo/singleContractStatus")
    Observable<BaseResponse<Integer>> getContractStatus(@Body Map<String, Object> map);

    /**
     * 获取合同详情 租客信息
     *
     * @return
     */
    @POST("contractDetail/findTenantDetail")
    Observable<BaseResponse<TenantDetailBean>> getTenantDetail(@Body Map<String, Object> map);

    /**
     * 编辑租客
     *
     * @param arg
     * @return
     */
    @POST("contractDetail/updateRoommates")
    Observable<BaseResponse<String>> updateRoommates(@Body UpdateRoommateArg arg);


    /**
     * 合同详情 - 查询合同详情
     *
     * @return
     */
    @POST("contractInfo/singleById")
    Observable<BaseResponse<ContractDetailVo>> getContractDetail(@Body Map<String, Object> map);

    /**
     * 获取合同列表各状态数量
     *
     * @return
     */
    @POST("common/contractStatus")
    Observable<BaseResponse<List<ContractListNumVo>>> getContractListTabNum(@Body Map<String, Object> map);


    /**
     * 进入合同列表-- 商家 房东 走那个接口
     *
     * @return
     */
    @POST("contractInfo/pageByApp")
    Observable<BaseResponse<BasePage<ContractListDataVo>>> getContractList(@Body ContractListDataArg arg);

    /**
     * 添加租客
     *
     * @param arg
     * @return
     */
    @POST("contractDetail/addRoommates")
    Observable<BaseResponse<String>> addRoommates(@Body AddRoommatesArg arg);


    /**
     * 合同签署 根据 法人 运营人姓名 手机 查询体现信息
     *
     * @return
     */
    @POST("staffInfo/findSubjectNameByPhone")
    Observable<BaseResponse<List<SubjectNameVo>>> getSubjectNameList(@Body Map<String, Object> map);


    /**
     * 查询签署合同的房屋信息
     *
     * @return
     */
    @POST("houseInfo/findSignHouseDetail")
    Observable<BaseResponse<SignHouseDetailBean>> getSignHouseDetail(@Body Map<String, Object> map);


    /**
     * 获取签约合同日期
     *
     * @return
     */
    @POST("contractInfo/getContractEndTime")
    Observable<BaseResponse<String>> getContractEndTime(@Body Map<String, Object> map);


    /**
     * 获取签署合同页面显示信息
     *
     * @return
     */
    @POST("contractInfo/findUpdateById")
    Observable<BaseResponse<ContractDetailVo>> getContractInfo(@Body Map<String, Object> map);


    /**
     * 房东签署合同
     *
     * @return
     */
    @POST("contractInfo/signContract")
    Observable<BaseResponse<SignContractResultBean>> signContract(@Body SignContractArg arg);

    /**
     * 删除租客
     *
     * @param map
     * @return
     */
    @POST("contractDetail/deleteRoommates")
    Observable<BaseResponse<String>> deleteRoommates(@Body Map<String, Object> map);


    /**
     * 查询下拉列表数据
     *
     * @return
     */
    @POST("common/dropDownBylist")
    Observable<BaseResponse<List<DictChannelNameVo>>> getDropDown(@Body Map<String, Object> map);


    /**
     * 分页查询预约记录
     *
     * @return
     */
    @POST("makeAnAppointment/page")
    Observable<BaseResponse<BookingRecordBean>> getBookingRecords(@Body Map<String, Object> map);


    /**
     * 查询小区列表
     *
     * @return
     */
    @POST("houseInfo/findHousingEstateList")
    Observable<BaseResponse<HouseEstateBean>> getHousingEstateList(@Body Map<String, Object> map);


    /**
     * 根据门店查询小区
     *
     * @return
     */
    @POST("houseInfo/listHousingEstateByStoreInfoId")
    Observable<BaseResponse<List<HousingEstateBean>>> getHousingEstate(@Body Map<String, Object> map);


    /**
     * 查看认证失败原因
     *
     * @return
     */
    @POST("landlordInfo/single")
    Observable<BaseResponse<SubAuthFailVo>> lookUpFailReason(@Body Map<String, Object> map);


    /**
     * 查询锁型号详情
     *
     * @return
     */
    @POST("lockModel/single")
    Observable<BaseResponse<com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean>> getLockInfos(@Body Map<String, Object> map);


    /**
     * 获取可选的家居锁
     *
     * @return
     */
    @POST("lockModel/list")
    Observable<BaseResponse<List<LockModelBean>>> getLockList(@Body EmptyArg arg);


    /**
     * 智能锁IMEI号 查询系统中是否存在记录
     *
     * @return
     */
    @POST("lockInfo/findSingleByImei")
    Observable<BaseResponse<Object>> checkLockImei(@Body Map<String, Object> map);


    /**
     * 设备报警记录分页查询
     *
     * @return
     */
    @POST("lockWarningLog/page")
    Observable<BaseResponse<AlarmLogBean>> getLockAlarmLogs(@Body Map<String, Object> map);


    /**
     * 查询门锁列表
     *
     * @return
     */
    @POST("lockInfo/page")
    Observable<BaseResponse<LockListBean>> getLockList(@Body Map<String, Object> map);


    /**
     * 房屋编辑-查询户型
     *
     * @return
     */
    @POST("houseType/listByTheirUser")
    Observable<BaseResponse<List<HouseTypeBean>>> getHousingType();

    /**
     * 添加智能锁
     *
     * @return
     */
    @POST("lockInfo/add")
    Observable<BaseResponse<Object>> addLock(@Body Map<String, Object> map);


    /**
     * 删除智能锁
     *
     * @return
     */
    @POST("lockInfo/delete")
    Observable<BaseResponse<Object>> deleteLock(@Body Map<String, Object> map);


    /**
     * APP分页查询您可操作的房屋
     *
     * @return
     */
    @POST("lockInfo/findLockHouseList")
    Observable<BaseResponse<BasePage<ChooseHouseBean>>> getLockHouseList(@Body Map<String, Object> map);


    /**
     * APP分页查询您可操作的公寓
     *
     * @return
     */
    @POST("lockInfo/findLockApartHouseList")
    Observable<BaseResponse<BasePage<ChooseHouseBean>>> getLockApartHouseList(@Body Map<String, Object> map);


    /**
     * 设备绑定房屋
     *
     * @return
     */
    @POST("lockInfo/lockBindingHouse")
    Observable<BaseResponse<String>> lockBindingHouse(@Body LockBindingHouseArg arg);


    /**
     * 修改设备绑定
     *
     * @return
     */
    @POST("lockInfo/updateBinding")
    Observable<BaseResponse<Object>> updateLockBind(@Body LockBindingHouseArg arg);


    /**
     * 查询智能锁详情
     *
     * @return
     */
    @POST("lockInfo/single")
    Observable<BaseResponse<LockInfoBean>> getLockInfo(@Body Map<String, Object> map);


    /**
     * 修改智能锁信息
     *
     * @return
     */
    @POST("lockInfo/update")
    Observable<BaseResponse<Object>> updateZgLockInfo(@Body Map<String, Object> map);


    /**
     * APP分页查询授权记录
     *
     * @return
     */
    @POST("lockAuthorize/page")
    Observable<BaseResponse<LockAuthLogBean>> getLockAuthLogs(@Body Map<String, Object> map);

    /**
     * 查询授权信息列表
     *
     * @return
     */
    @POST("lockAuthorize/appByPage")
    Observable<BaseResponse<LockAuthorizationInfoBean>> getLockAuthorizationInfos(@Body Map<String, Object> map);

    /**
     * 根据锁查询租客列表
     *
     * @return
     */
    @POST("lockAuthorize/tenantListByLockId")
    Observable<BaseResponse<List<LockAuthPersonBean>>> getTenantList(@Body Map<String, Object> map);

    /**
     * 是否显示授权按钮
     *
     * @return
     */
    @POST("lockAuthorize/isShow")
    Observable<BaseResponse<Integer>> isShowAuthBtn(@Body Map<String, Object> map);

    /**
     * 查询房屋智能锁
     *
     * @return
     */
    @POST("houseStatusLock/singleHouseLock")
    Observable<BaseResponse<List<HouseLockBean>>> getHouseLock(@Body Map<String, Object> map);


    /**
     * 预约上门记录
     *
     * @return
     */
    @POST("makeAnAppointment/add")
    Observable<BaseResponse<Object>> bookingLock(@Body Map<String, Object> map);


    /**
     * 家居锁状态详情 - 获取家居锁操作权限
     *
     * @return
     */
    @POST("houseStatus/findHouseOperationAuth")
    Observable<BaseResponse<MenuApiBean>> getHouseOperationAuth(@Body Map<String, Object> map);


    /**
     * 获取房屋信息
     *
     * @return
     */
    @POST("houseInfo/single")
    Observable<BaseResponse<HouseDetailBean>> getHouseDetail(@Body Map<String, Object> map);


    /**
     * C端 分页查询房客数据
     *
     * @return
     */
    @POST("contractDetail/findHouseTenantList")
    Observable<BaseResponse<HouseTenantBean>> getHouseTenants(@Body Map<String, Object> map);


    /**
     * 查询下所有字典熟知
     *
     * @param map
     * @return
     */
    @POST("sys/dict/dictTypeName")
    Observable<BaseResponse<List<DictChannelNameVo>>> dictChannel(@Body Map<String, Object> map);


    /**
     * 办理入住
     *
     * @return
     */
    @POST("contractDetail/checkIn")
    Observable<BaseResponse<String>> checkIn(@Body CheckInArg arg);


    /**
     * 添加临时授权码
     *
     * @return
     */
    @POST("houseStatusLock/addAuth")
    Observable<BaseResponse<AuthRespBean>> addTemporaryAuth(@Body AddTemporaryAuthArg arg);


    /**
     * 查询未绑定的智能锁
     *
     * @return
     */
    @POST("houseStatusLock/notBindingLock")
    Observable<BaseResponse<List<BindingLockBean>>> getNotBindingLocks(@Body Map<String, Object> map);


    /**
     * 删除临时授权
     *
     * @return
     */
    @POST("lockAuthorize/deleteByState")
    Observable<BaseResponse<Object>> deleteByState(@Body Map<String, Object> map);


    /**
     * 修改家居锁
     *
     * @return
     */
    @POST("houseStatusLock/updateLockInfo")
    Observable<BaseResponse<Object>> updateLockInfo(@Body Map<String, Object> map);


    /**
     * 解除智能锁绑定
     *
     * @return
     */
    @POST("lockInfo/removeBinding")
    Observable<BaseResponse<String>> unbindLock(@Body Map<String, Object> map);


    /**
     * 重试授权
     *
     * @return
     */
    @POST("lockAuthorize/appAgainAddAuthorize")
    Observable<BaseResponse<String>> retryAuthLock(@Body Map<String, Object> map);

    /**
     * 租客详情 - 家居锁授权码
     *
     * @return
     */
    @POST("houseStatusLock/addAuth")
    Observable<BaseResponse<AuthRespBean>> addTenantAuth(@Body AddTenantAuthArg arg);

    /**
     * 家居锁状态详情 - 挂失IC卡
     *
     * @return
     */
    @POST("lockAuthorize/appDeleteAuth")
    Observable<BaseResponse<String>> lossIc(@Body Map<String, Object> map);

    /**
     * 根据所选平台 查出价格
     *
     * @return
     */
    @POST("operateAreaPricing/listDiscountByOperateArea")
    Observable<BaseResponse<List<PlatformServicePriceBean>>> getListDiscountByOperateArea(@Body Map<String, Object> map);


    /**
     * 根据类型返回对应的省市或C
     *
     * @return
     */
    @POST("sys/dict/getAreasByUserType")
    Observable<BaseResponse<UserAreasParentBean>> getAreasByUserType();

    /**
     * Unlike getAreasByUserType just above, which posts no body and returns a single
     * UserAreasParentBean, this call needs a map body and returns a List of UserAreasChildBean.
     * The caller puts the keys that select the entries into the map; this declaration does not fix
     * them.
     */
    @POST("sys/dict/getAreasByParentId")
    Observable<BaseResponse<List<UserAreasChildBean>>> getAreasByParentId(@Body Map<String, Object> map);

    /**
     * 获取合同枚举类型
     */
    @POST("sys/dict/getEnumsInfo")
    Observable<BaseResponse<List<DictChannelNameVo>>> getEnumsInfo(@Body Map<String, Object> map);


    /**
     * 获取公寓详情(抽取)
     *
     * @return
     */
    @POST("apartmentInfo/single")
    Observable<BaseResponse<ApartmentDetailBean>> getApartmentDetailInfo(@Body Map<String, Object> map);

    /**
     * 获取公寓详情 - 楼层数据(抽取)
     *
     * @return
     */
    @POST("apartmentInfo/findNameByStoreInfoId")
    Observable<BaseResponse<List<String>>> getApartmentNameByStoreInfoId(@Body Map<String, Object> map);

    /**
     * 获取公寓详情 - 房间数据(抽取)
     *
     * @return
     */
    @POST("apartmentInfo/findHouseList")
    Observable<BaseResponse<List<ApartmentHouseBean>>> getApartmentHouses(@Body Map<String, Object> map);

    /**
     * 获取公寓房间详情(抽取)
     *
     * @return
     */
    @POST("apartmentInfo/findHouseDetail")
    Observable<BaseResponse<ApartmentHouseDetailBean>> getApartmentHouseDetail(@Body Map<String, Object> map);

    /**
     * 创建支付订单
     */
    @POST("payment/createPayOrder")
    Observable<BaseResponse<CreateOrderResp>> createPayOrder(@Body Map<String, Object> map);


    /**
     * 查询支付状态
     */
    @POST("payment/findPayStatus")
    Observable<BaseResponse<Integer>> getPayStatus(@Body Map<String, Object> map);

    /**
     * 创建付费订单
     */
    @POST("subscriptionOrderDetail/add")
    Observable<BaseResponse<ServiceOrderResp>> addSubscriptionOrder(@Body Map<String, Object> arg);

    /**
     * 订单支付完之后调用方法
     */
    @POST("subscriptionOrderDetail/saveBillPayment")
    Observable<BaseResponse<Object>> saveBillPayment(@Body Map<String, Object> map);

    /**
     * APP查询所属运营地区的平台(注册之前的接口)
     */
    @POST("operateAreaPricing/listByRegister")
    Observable<BaseResponse<List<DictChannelNameVo>>> getOperateArea();

    /**
     * APP查询推广详情接口
     */
    @POST("apartmentInfo/findListingPromotionDetail")
    Observable<BaseResponse<ExtensionApartmentDetailBean>> getExtensionApartmentDetail(@Body Map<String, Object> map);

    /**
     * 提交审核
     */
    @POST("apartmentInfo/submitReview")
    Observable<BaseResponse<Object>> submitApartmentReview(@Body Map<String, Object> map);

    /**
     * 自主绑定智能锁
     */
    @POST
    Observable<ZgBaseResponse<Boolean>> registerLock(@Url String url, @Body Map<String, Object> map);

    /**
     * 自主解除智能锁
     */
    @POST
    Observable<ZgBaseResponse<Boolean>> unregisterLock(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取公寓草稿的详细信息
     */
    @POST("apartmentInfo/findSingleByUpdate")
    Observable<BaseResponse<ApartmentInfoBean>> getApartmentInfo(@Body Map<String, Object> map);

    /**
     * 删除公寓
     */
    @POST("apartmentInfo/delete")
    Observable<BaseResponse<String>> deleteApartment(@Body Map<String, Object> map);

    /**
     * 添加楼层
     */
    @POST("apartmentInfo/addFloor")
    Observable<BaseResponse<Object>> addFloor(@Body AddFloorArg arg);

    /**
     * 关闭楼层
     */
    @POST("apartmentInfo/closeFloor")
    Observable<BaseResponse<Object>> closeFloor(@Body Map<String, Object> map);

    /**
     * 开启楼层
     */
    @POST("apartmentInfo/openFloor")
    Observable<BaseResponse<Object>> openFloor(@Body Map<String, Object> map);

    /**
     * 公寓编辑 消防认证附件返显
     */
    @POST("apartmentInfo/findHousingQualification")
    Observable<BaseResponse<QualificationBean>> addApartmentQualification(@Body Map<String, Object> map);

    /**
     * 更新公寓消防认证附件
     */
    @POST("apartmentInfo/updateHousingQualification")
    Observable<BaseResponse<Object>> updateApartmentQualification(@Body UpdateQualificationArg arg);

    /**
     * 修改公寓房间照片
     */
    @POST("apartmentInfo/updateApartmentHouseInfo")
    Observable<BaseResponse<Object>> updateApartmentHouseInfo(@Body UpdateApartmentHouseInfoArg arg);

    /**
     * 添加房间
     */
    @POST("apartmentInfo/addApartmentHouse")
    Observable<BaseResponse<Object>> addApartmentHouse(@Body AddApartmentHouseArg arg);

    /**
     * 保存公寓基础信息
     */
    @POST("apartmentInfo/add")
    Observable<BaseResponse<Object>> addApartment(@Body AddApartmentArg arg);

    /**
     * 获取平台服务费
     */
    @POST("landlordInfo/getPlatformServiceData")
    Observable<BaseResponse<PlatformServiceBean>> getPlatformServiceData();

    /**
     * 更新公寓
     */
    @POST("apartmentInfo/update")
    Observable<BaseResponse<Object>> updateApartment(@Body UpdateApartmentArg arg);

    /**
     * 更新公寓户型
     */
    @POST("apartmentInfo/updateHouseType")
    Observable<BaseResponse<Object>> updateHouseType(@Body UpdateApartmentArg arg);

    /**
     * 获取所属运营地区的平台(已登录)
     */
    @POST("storeInfo/listByUserType")
    Observable<BaseResponse<BaseStoreBean>> getStoreByUserInfo();

    /**
     * 批量创建收费订单
     */
    @POST("subscriptionOrderDetail/addSubscriptionOrderBatch")
    Observable<BaseResponse<ServiceOrderResp>> addSubscriptionOrderBatch(@Body AddSubscriptionOrderBatchArg arg);




/////////////////////////////////////////////////////////////////电表接口//////////////////////////////////////////////////////

    /**
     * 换绑电表
     */
    @POST("meterInfo/changeMeter")
    Observable<BaseResponse<Object>> exchangeBindMeter(@Body Map<String, Object> map);

    /**
     * 添加电表
     */
    @POST("meterInfo/add")
    Observable<BaseResponse<Object>> addMeter(@Body AddMeterArg arg);

    /**
     * 公寓级别绑定电表
     */
    @POST("meterInfo/bindingMeter")
    Observable<BaseResponse<Object>> bindMeter(@Body Map<String, Object> map);

    /**
     * 删除电表
     */
    @POST("meterInfo/delete")
    Observable<BaseResponse<Object>> deleteMeter(@Body Map<String, Object> map);

    /**
     * 取消绑定电表
     */
    @POST("meterInfo/removeBinding")
    Observable<BaseResponse<Object>> removeBinding(@Body Map<String, Object> map);

    /**
     * 云端抄表
     */
    @POST("meterInfo/meterReading")
    Observable<BaseResponse<SwitchEleMeterBean>> meterReading(@Body Map<String, Object> map);

    /**
     * 电表合闸
     */
    @POST("meterInfo/switchOnMeter")
    Observable<BaseResponse<SwitchEleMeterBean>> switchOnMeter(@Body Map<String, Object> map);

    /**
     * 电表拉闸
     */
    @POST("meterInfo/switchOutMeter")
    Observable<BaseResponse<SwitchEleMeterBean>> switchOutMeter(@Body Map<String, Object> map);

    /**
     * 电表充值记录
     */
    @POST("meterInfo/rechargeList")
    Observable<BaseResponse<RechargeRecordBean>> getRechargeRecords(@Body Map<String, Object> map);

    /**
     * 查询房间下所有的电表
     */
    @POST("meterInfo/listByHouseDetailId")
    Observable<BaseResponse<List<MeterBean>>> getMeterList(@Body Map<String, Object> map);

    /**
     * 查看房间有没有绑定电表
     */
    @POST("meterInfo/listByHouseDetailId")
    Observable<BaseResponse<List<MeterInfoFromHouseBean>>> getMeterInfoFromHouse(@Body Map<String, Object> map);

    /**
     * 根据id获取电表信息
     */
    @POST("meterInfo/single")
    Observable<BaseResponse<MeterDetailBean>> getMeterInfo(@Body Map<String, Object> map);

    /**
     * 根据楼栋id查询所有的电表
     */
    @POST("meterInfo/listMeterInfo")
    Observable<BaseResponse<List<MeterListBean>>> getMeterListInfo(@Body Map<String, Object> map);

    /**
     * 查询所有的电表单价
     */
    @POST("meterPrice/findMeterPriceList")
    Observable<BaseResponse<List<MeterPriceBean>>> getMeterPriceList(@Body Map<String, Object> map);

    /**
     * 查询抄表结果
     */
    @POST("meterInfo/queryTaskData")
    Observable<BaseResponse<MeterReadingResultBean>> getMeterReadingResult(@Body Map<String, Object> map);

    /**
     * 获取使用记录
     */
    @POST("meterInfo/useRecordsList")
    Observable<BaseResponse<MeterRecordBean>> getMeterRecords(@Body Map<String, Object> map);

    /**
     * 获取使用记录echarts数据
     */
    @POST("meterInfo/useRecordsEcharts")
    Observable<BaseResponse<MeterEchartsRecordBean>> getMeterEchartRecords(@Body Map<String, Object> map);

    /**
     * 电表充值
     */
    @POST("meterRecharge/add")
    Observable<BaseResponse<Object>> meterRecharge(@Body Map<String, Object> map);

    /**
     * 退款记录
     */
    @POST("meterInfo/refundList")
    Observable<BaseResponse<RefundRecordBean>> getRefundRecords(@Body Map<String, Object> map);

    /**
     * 退费电表列表接口
     */
    @POST("meterInfo/page")
    Observable<BaseResponse<MeterPageBean>> getMetersByPage(@Body Map<String, Object> map);

    /**
     * 退款接口
     */
    @POST("meterRefund/add")
    Observable<BaseResponse<String>> meterRefund(@Body Map<String, Object> map);

    /**
     * 获取电表价格列表
     */
    @POST("meterPrice/list")
    Observable<BaseResponse<List<MeterPriceBean>>> getMeterPrices(@Body Map<String, Object> map);

    /**
     * 提交电表价格修改申请
     */
    @POST("meterInfo/updateMeterPrice")
    Observable<BaseResponse<Object>> updateMeterPrices(@Body UpdateMeterPriceArg arg);
    //////////////////////////////////////////////////电表接口结束///////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////租客入住/////////////////////////////////////////////////////////////////

    /**
     * 添加租客入住
     */
    @POST("houseInfo/add")
    Observable<BaseResponse<Object>> addTenancy(@Body AddTenancyArg arg);

    /**
     * 修改租客入住基础信息
     */
    @POST("houseInfo/update")
    Observable<BaseResponse<Object>> updateTenancy(@Body UpdateTenancyArg arg);

    /**
     * 删除房屋
     */
    @POST("houseInfo/delete")
    Observable<BaseResponse<Object>> deleteHouse(@Body Map<String, Object> map);

    /**
     * 提交租客资质审核
     */
    @POST("houseInfo/submitReview")
    Observable<BaseResponse<Object>> submitTenancyReview(@Body Map<String, Object> map);

    /**
     * 查询租客入住资质
     */
    @POST("houseInfo/findHousingQualification")
    Observable<BaseResponse<QualificationBean>> addTenancyQualification(@Body Map<String, Object> map);

    /**
     * 更新附件
     */
    @POST("houseInfo/updateHousingQualification")
    Observable<BaseResponse<Object>> updateTenancyQualification(@Body UpdateQualificationArg arg);

    //////////////////////////////////////////////////租客入住结束/////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////智能锁///////////////////////////////////////////////////////////////

    /**
     * 获取智能锁操作记录
     */
    @POST("lockOpenLog/page")
    Observable<BaseResponse<LockOpenLogBean>> getLockOpenLogs(@Body GetLockOpenLogsArg arg);

    /**
     * 蓝牙操作开门记录
     */
    @POST("lockAuthorize/unlockingRecord")
    Observable<BaseResponse<Object>> unlockingRecord(@Body List<ZgOpenRecordInfoArg> list);

    /**
     * 报警上传
     */
    @POST("lockAuthorize/alarmLog")
    Observable<BaseResponse<Object>> uploadZgAlarmLog(@Body List<ZgAlarmArg> list);

    /**
     * 接收蓝牙开门通知
     */
    @POST("lockAuthorize/bluetoothResult")
    Observable<BaseResponse<Object>> getBTOpenResult(@Body BTOpenOrderBean arg);

    /**
     * 获取蓝牙开门结果
     */
    @POST("lockAuthorize/bluetoothResultLandlord")
    Observable<BaseResponse<Object>> getBleOpenResult(@Body Map<String, Object> map);

    /**
     * 获取蓝牙操作订单
     */
    @POST("lockAuthorize/bluetoothOpen")
    Observable<BaseResponse<BTOpenOrderBean>> getBTOpenOrder(@Body Map<String, Object> map);

    /**
     * 根据IMEI查询智能锁配置
     */
    @POST("lockAuthorize/selectLockByImei")
    Observable<BaseResponse<BleConfigBean>> getZGLockConfig(@Body Map<String, Object> map);
    //////////////////////////////////////////////////智能锁结束///////////////////////////////////////////////////////////////

    /**
     * 查询房屋编辑信息
     */
    @POST("houseInfo/findSingleByUpdate")
    Observable<BaseResponse<EditHouseInfoBean>> getEditHouseInfo(@Body Map<String, Object> map);

    //////////////////////////////////////////////////签约管理//////////////////////////////////////////////////////////////////

    /**
     * 预约看房
     */
    @POST("bookingHouseWatching/page")
    Observable<BaseResponse<BasePage<BookingHouseVo>>> bookingHouseWatching(@Body Map<String, Object> map);

    /***
     * 多条件下拉筛选
     */
    @POST("bookingHouseWatching/followStaffList")
    Observable<BaseResponse<List<DictChannelNameVo>>> followStaffList(@Body Map<String, Object> map);

    /***
     * 停止跟进
     */
    @POST("bookingHouseWatching/stopFollow")
    Observable<BaseResponse<String>> stopFollow(@Body Map<String, Object> map);

    //////////////////////////////////////////////////签约管理结束///////////////////////////////////////////////////////////////

    /**
     * 查询OCR识别 身份证or银行卡
     */
    @POST("sys/dict/ocrIdentifyByType")
    Observable<BaseResponse<OcrIdentifyBean>> getOcrIdentify(@Body Map<String, Object> map);

    /**
     * 按类型OCR识别
     */
    @POST("sys/dict/ocrIdentifyByType")
    Observable<BaseResponse<OcrIdentifyVo>> ocrIdentifyByType(@Body Map<String, Object> map);

    /**
     * 获取字典详情
     */
    @POST("sys/dict/dictTypeName")
    Observable<BaseResponse<List<DictTypeBean>>> getDictTypes(@Body Map<String, Object> map);

    /**
     * 公寓管理 - 获取房间名称
     */
    @POST("apartmentInfo/findHouseCodeList")
    Observable<BaseResponse<List<String>>> getFloorRoomNames(@Body Map<String, Object> map);

    /**
     * 获取公寓房间可选房型
     */
    @POST("apartmentInfo/findApartmentHouseTypeList")
    Observable<BaseResponse<List<ApartmentHouseTypeBean>>> getApartmentHouseTypes(@Body Map<String, Object> map);

    /**
     * 清扫维修-新增
     */

    @POST("houseInfoDetail/cleaningRepair")
    Observable<BaseResponse<String>> cleaningRepair(@Body CleaningRepairArg arg);

    /**
     * 清扫维修-编辑
     */
    @POST("houseInfoDetail/cleaningRepairUpdate")
    Observable<BaseResponse<String>> updateCleaningRepair(@Body UpdateCleaningRepairArg arg);

    /**
     * 清扫维修-带出
     */
    @POST("houseInfoDetail/findCleaningRepair")
    Observable<BaseResponse<CleanRepairInfoBean>> getCleaningRepair(@Body Map<String, Object> map);

    /***
     * 房间取消清扫维修
     */
    @POST("houseInfoDetail/updateIsRent")
    Observable<BaseResponse<Object>> updateIsRent(@Body Map<String, Object> map);

    /***
     * 转为空置房
     */
    @POST("houseInfoDetail/convertToVacant")
    Observable<BaseResponse<String>> turnIntoEmptyHouse(@Body Map<String, Object> map);

    /***
     * 续租合同-获取合同简单信息
     */
    @POST("contractInfo/findLeaseRenewalInfoByHouseId")
    Observable<BaseResponse<RenewalContractInfoBean>> getRenewalContractInfo(@Body Map<String, Object> map);

    /***
     * 房东续租
     */
    @POST("contractInfo/leaseRenewal")
    Observable<BaseResponse<SignContractResultBean>> renewalContract(@Body RenewalContractArg arg);

    /***
     * 修改租客合同附件
     */
    @POST("contractInfo/updateContractAnnex")
    Observable<BaseResponse<String>> updateContractAnnex(@Body Map<String, Object> map);

    /**
     * 查询短信内容
     */
    @POST("sys/sms/findSmsContent")
    Observable<BaseResponse<SmsContentBean>> getSmsContent(@Body Map<String, Object> map);

    /**
     * 发送客户短信
     */
    @POST("sys/sms/sendCustomerSms")
    Observable<BaseResponse<String>> sendCustomerSms(@Body Map<String, Object> map);
}
