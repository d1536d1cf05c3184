/*
 * Stores a user's account, company and customs details as one serializable object: a numeric id, a
 * password, several ids and names, a user type, company and customs codes, two tokens, a social
 * credit code, a checkpoint code and name, and two security flags. It can be built empty and
 * filled through setters, or filled in one step through the all-fields constructor. Values are
 * kept exactly as passed, with no checks, defaults or derived fields.
 */
package com.synotor.ftz.domain;

import java.io.Serializable;

/**
 * 用户实体类
 */
@SuppressWarnings("all")
public class User implements Serializable {
	
	public static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so it is null on an object made with the no-argument constructor.
	 */
	private Long id;//id
	private String password;//密码

	private String EmployeeId;//雇员id

	private String UserId;//用户id

	private String LoginNo;//登入名

	private String UserName;//用户名

	private String Mobile;//手机号

	private String Email;//邮件

	/**
	 * Held as text with no range check, so any string is accepted, including ones outside the four
	 * listed codes.
	 */
	private String UserType;//用户类型1是设备使用人2是企业用户3是代理人 4是申报人

	private String CompanyId;//企业id 卡券用到

	private String CompanyCode;//企业code

	private String CompanyName;//企业name

	private String CustomCode;//海关编码

	private String CustomName;//海关地址名称

	private String CiqCode;//商检代码

	private String OrgCode;//机构代码

	private String TyCode;//码头代码

	private String Token;//口令

	/**
	 * SsoToken and Token are separate fields that are set independently; nothing here keeps them
	 * in step.
	 */
	private String SsoToken;
	
	//TEN_CODE
	private String TenCode;

	private String Social_Credit_Code;//统一社会信用代码

	private String IsSafePwd;//判断安全登录是否被锁

	private String IsSafeMessage;//安全信息

	private String checkPointCode;

	private String checkPointName;

	/**
	 * Takes all 25 values in one call, in an order that differs from the fields at the end:
	 * checkPointCode and checkPointName come before isSafePwd and isSafeMessage, and since all
	 * four are strings, swapped arguments still compile.
	 */
	public User(Long id, String password, String employeeId, String userId, String loginNo, String userName, String mobile, String email, String userType, String companyId, String companyCode, String companyName, String customCode, String customName, String ciqCode, String orgCode, String tyCode, String token, String ssoToken, String tenCode, String social_Credit_Code, String checkPointCode, String checkPointName, String isSafePwd, String isSafeMessage) {
		this.id = id;
		this.password = password;
		// Fields whose names start in upper case are assigned without this, which works only
		// because Java names are case-sensitive and the parameters start in lower case; renaming a
		// parameter to match its field would turn the line into a self-assignment.
		EmployeeId = employeeId;
		UserId = userId;
		LoginNo = loginNo;
		UserName = userName;
		Mobile = mobile;
		Email = email;
		UserType = userType;
		CompanyId = companyId;
		CompanyCode = companyCode;
		CompanyName = companyName;
		CustomCode = customCode;
		CustomName = customName;
		CiqCode = ciqCode;
		OrgCode = orgCode;
		TyCode = tyCode;
		Token = token;
		SsoToken = ssoToken;
		TenCode = tenCode;
		Social_Credit_Code = social_Credit_Code;
		this.checkPointCode = checkPointCode;
		this.checkPointName = checkPointName;
		IsSafePwd = isSafePwd;
		IsSafeMessage = isSafeMessage;
	}

	/**
	 * Leaves every field null, for code that fills the object through setters.
	 */
	public User() {
	}

	public String getEmployeeId() {
		return EmployeeId;
	}

	public void setEmployeeId(String employeeId) {
		EmployeeId = employeeId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getLoginNo() {
		return LoginNo;
	}

	public void setLoginNo(String loginNo) {
		LoginNo = loginNo;
	}

	public String getUserName() {
		return UserName;
	}


	//	TEN_CODE

	public String getTenCode() {
		return TenCode;
	}

	public void setTenCode(String tenCode) {
		TenCode = tenCode;
	}
	
	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getUserType() {
		return UserType;
	}

	public void setUserType(String userType) {
		UserType = userType;
	}

	public String getCompanyId() {
		return CompanyId;
	}

	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}

	public String getCompanyCode() {
		return CompanyCode;
	}

	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getCustomCode() {
		return CustomCode;
	}

	public void setCustomCode(String customCode) {
		CustomCode = customCode;
	}

	public String getCustomName() {
		return CustomName;
	}

	public void setCustomName(String customName) {
		CustomName = customName;
	}

	public String getCiqCode() {
		return CiqCode;
	}

	public void setCiqCode(String ciqCode) {
		CiqCode = ciqCode;
	}

	public String getOrgCode() {
		return OrgCode;
	}

	public void setOrgCode(String orgCode) {
		OrgCode = orgCode;
	}

	public String getTyCode() {
		return TyCode;
	}

	public void setTyCode(String tyCode) {
		TyCode = tyCode;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSsoToken() {
		return SsoToken;
	}

	public void setSsoToken(String ssoToken) {
		SsoToken = ssoToken;
	}

	public String getSocial_Credit_Code() {
		return Social_Credit_Code;
	}

	public void setSocial_Credit_Code(String social_Credit_Code) {
		Social_Credit_Code = social_Credit_Code;
	}

	public String getCheckPointCode() {
		return checkPointCode;
	}

	public void setCheckPointCode(String checkPointCode) {
		this.checkPointCode = checkPointCode;
	}

	public String getCheckPointName() {
		return checkPointName;
	}

	public void setCheckPointName(String checkPointName) {
		this.checkPointName = checkPointName;
	}

	/**
	 * Both security flags are strings rather than booleans, so any check on them is a string
	 * comparison made by the caller.
	 */
	public String getIsSafePwd() {
		return IsSafePwd;
	}

	public void setIsSafePwd(String isSafePwd) {
		IsSafePwd = isSafePwd;
	}

	public String getIsSafeMessage() {
		return IsSafeMessage;
	}

	public void setIsSafeMessage(String isSafeMessage) {
		IsSafeMessage = isSafeMessage;
	}
}
