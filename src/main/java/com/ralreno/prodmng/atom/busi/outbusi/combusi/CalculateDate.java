/*
 * Computes cancel, effective and expiry timestamps as yyyyMMddHHmmss strings from time rules
 * looked up by rule id. init fixes the base time, product id and bill day in fields that later
 * calls read, so it must run before calculate; calculateDirect does both in that order. calculate
 * runs qryEffExpDate once per supplied rule id. qryEffExpDate reads the rule, and for offset rules
 * picks a month, day, week, year, hour or quarter calculation from the offset unit, then derives a
 * second value with qryTimeMinusM. qryTimeMonth shares a cached bill-day reply with init, and
 * CalPrcDate repeats the whole calculation for each lifecycle entry.
 */
package com.ralreno.prodmng.atom.busi.outbusi.combusi;

import com.ralreno.common.CrossEntity;
import com.ralreno.jcf.core.exception.BusiException;
import com.ralreno.jcfx.util.DateUtil;
import com.ralreno.prodmng.atom.busi.outbusi.basebusi.Dual;
import com.ralreno.prodmng.atom.busi.outbusi.basebusi.DualInMem;
import com.ralreno.prodmng.atom.busi.outbusi.basebusi.PrcData;
import com.ralreno.prodmng.atom.busi.outbusi.basebusi.TimeRule;
import com.ralreno.prodmng.base.ProdSvcError;
import com.ralreno.prodmng.comp.busi.outbusi.BillDayBusi;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 *** 有效/失效日期计算    
 * 
 */
public class CalculateDate extends CrossEntity{

	/**
	 * Gives the system time in init and the logic-month, natural-day, hour and pure-natural-month
	 * offsets in qryEffExpDate; it must be set before those calls.
	 */
	private Dual dual;
	private TimeRule timeRule;
	/**
	 * Must be set before init when ID_NO is given without BILL_DAY, and before qryTimeMonth when
	 * nothing is cached.
	 */
	private BillDayBusi billDayBusi = null;
	/**
	 * Only "1" or "01" sends unit '0' to the in-memory month calculation. Otherwise qryTimeMonth
	 * is used. init does not reset this field when ID_NO is given but no BILL_DAY_NOW comes back,
	 * so the earlier call's value stays.
	 */
	private String sBillDay = "1";
	/**
	 * Read as yyyyMMddHHmmss: characters 6-8 give the day of month and 8-14 the time of day.
	 */
	private String sBaseTime = null;
	private long lIdNo = 0;
	/**
	 * The bill-day service reply, cached so one init and the calculations after it query the
	 * service at most once.
	 */
	private Map mCalBillDay = null;
	private List<PrcData> prcDataList = null;//特殊的多生命周期信息
	private static final Logger logger = LoggerFactory
			.getLogger(CalculateDate.class);

	public CalculateDate() {
		sBaseTime = "";
	}

	/**
	 * 不分规则一律使用传入的基准时间，没有传的话取系统时间(yyyymmddhh24miss 后6位可为零)
	 * 基准时间适用于调用此Component的调试测试等
	 * 
	 * IN 参数：ID_NO(可选 传入产品id号码) BASE_TIME(可选 默认系统时间)
	 * BILL_DAY(可选 对应业务账期) 不选且无ID_NO则取默认账期1号
	 * 
	 */
	public void init(Map inParam) {
		logger.debug("<<<<<<<<<<<进入init 方法：开始获取当前用户结账日>>>>>>>>>>>");
		System.out.println("now step in init=>" + inParam.toString());
		// Each calculation starts with no product and no cached bill-day reply of an earlier one.
		lIdNo = 0;
		mCalBillDay = null;
		// 1、获取ID_NO,转换为long
		if (inParam.get("ID_NO") != null) {
			// A non-numeric ID_NO throws NumberFormatException here.
			lIdNo = Long.valueOf(inParam.get("ID_NO").toString());
		}

		// 2、BASE_TIME为可选，如无则取系统时间
		logger.debug("<<<<<<<<<<<init 方法：开始获取当前基准时间>>>>>>>>>>>");
		if (inParam.get("BASE_TIME") == null
				|| inParam.get("BASE_TIME").toString().isEmpty()) {
			// With no BASE_TIME, the base time comes from Dual; a null reply or a missing TIME_OUT
			// becomes a BusiException.
			Map<String, String> NowDate = dual.qryTimeNow();
			if ((NowDate == null) || (NowDate.get("TIME_OUT") == null)) {
				throw new BusiException(ProdSvcError.getErrorCode(
						"0000", "15009"),
						"获取系统时间失败！!");
			}
			sBaseTime = NowDate.get("TIME_OUT").toString();
		} else {
			sBaseTime = inParam.get("BASE_TIME").toString();
		}

		// 3、BILL_DAY 可选 默认为1号
		if (inParam.get("BILL_DAY") == null
				|| inParam.get("BILL_DAY").toString().isEmpty()) {
			// With neither BILL_DAY nor ID_NO the default "1" is used, and qryTimeMonth will later
			// query with ID_NO "0".
			if (inParam.get("ID_NO") == null) {
				sBillDay = "1";
			} else {
				HashMap<String, Object> inQryBillDay = new HashMap<String, Object>();
				HashMap<String, Object> inBusiInfo = new HashMap<String, Object>();
				inBusiInfo.put("ID_NO", inParam.get("ID_NO").toString());
				inBusiInfo.put("BASE_TIME", sBaseTime);
				inQryBillDay.put("BUSI_INFO", inBusiInfo.clone());
				Map<String, Object> outMap = billDayBusi.qryBillDayByIdNo(inQryBillDay);

				System.out.println("return from  service=>" + outMap.toString());
				if (outMap.get("BILL_DAY_NOW") != null) {
					sBillDay = outMap.get("BILL_DAY_NOW").toString();
					// Caching the reply only when BILL_DAY_NOW is present means qryTimeMonth
					// queries again in the other cases.
					mCalBillDay = outMap;
				}
			}

		} else {
			sBillDay = inParam.get("BILL_DAY").toString();
		}

	}
	
	public Map qryTimeMonth(Map inParam) {
		Map OutMap = new HashMap();
		Map<String, Object> outSerMap;
		// The bill-day query result is cached in mCalBillDay until the next init, which clears it
		// and fills it only when BILL_DAY_NOW came back; otherwise it is queried here with lIdNo,
		// which is 0 when no ID_NO was given.
		if (mCalBillDay == null) {
			System.out.println("begin call service");

			HashMap<String, Object> inQryBillDay = new HashMap<String, Object>();
			HashMap<String, Object> inBusiInfo = new HashMap<String, Object>();
			inBusiInfo.put("ID_NO", String.valueOf(lIdNo));
			inBusiInfo.put("BASE_TIME", sBaseTime);
			inQryBillDay.put("BUSI_INFO", inBusiInfo.clone());
			outSerMap = billDayBusi.qryBillDayByIdNo(inQryBillDay);
			mCalBillDay = outSerMap;
		} else {
			System.out.println("service already call end");
			outSerMap = mCalBillDay;
		}
		// The reply must carry BILL_DAY_FLAG; flag "1" uses the current bill day (BILL_DAY_NOW),
		// any other value uses the BILL_DAY_PUR and PUR_EFF_DATE fields.
		String sBillDayFlag = outSerMap.get("BILL_DAY_FLAG").toString();
		System.out.println("end call service:and result is ||=>");
		System.out.println(outSerMap.toString());
		if ("1".equals(sBillDayFlag)) {
			System.out.println("sBillDayFlag====>1" + inParam.toString());

			// A zero cycle returns the service's EFF_DATE unchanged, with no month arithmetic.
			if (Integer.valueOf(inParam.get("TIME_CYCLE").toString()) == 0) {
				OutMap.put("TIME_OUT", outSerMap.get("EFF_DATE").toString());
			} else {
				Map inQryTimeIn = new HashMap();

				// If the base day is before the bill day, one cycle is dropped. With base
				// 20130506... and bill day 10, day 6 < 10, so TIME_CYCLE 3 becomes 2. With bill
				// day 5 it stays 3.
				if (Integer.valueOf(sBaseTime.substring(6, 8)) >= Integer
						.valueOf(outSerMap.get("BILL_DAY_NOW").toString())) {
					inQryTimeIn.put("TIME_CYCLE",
							Integer.valueOf(inParam.get("TIME_CYCLE")
									.toString()));
				} else {
					inQryTimeIn.put(
							"TIME_CYCLE",
							Integer.valueOf(inParam.get("TIME_CYCLE")
									.toString()) - 1);
				}
				// Overwrites the sBillDay field, so a later unit '9' rule in the same calculation
				// compares against the service's bill day.
				sBillDay = outSerMap.get("BILL_DAY_NOW").toString();
				inQryTimeIn.put("BILL_DAY", sBillDay);
				DualInMem dualInMem = new DualInMem(sBaseTime);
				OutMap = dualInMem.qryTime0M(inQryTimeIn);
			}
		} else {
			System.out.println("sBillDayFlag 非1===》"+sBillDayFlag);
			if (Integer.valueOf(inParam.get("TIME_CYCLE").toString()) == 0) {
				// equals(1) compares with an Integer, so only an Integer 1 in the reply matches;
				// other values use the base time.
				if (outSerMap.get("BILL_DAY_PUR").equals(1)) {
					OutMap.put("TIME_OUT", outSerMap.get("PUR_EFF_DATE")
							.toString());
				} else {
					OutMap.put("TIME_OUT", sBaseTime);
				}
			} else if (Integer.valueOf(inParam.get("TIME_CYCLE").toString()) == 1) {
				OutMap.put("TIME_OUT", outSerMap.get("PUR_EFF_DATE").toString());
			} else if (Integer.valueOf(inParam.get("TIME_CYCLE").toString()) > 1) {
				System.out.println("testing ~~~~~~~~~~~~~~~");
				Map inQryTimeIn = new HashMap();
				inQryTimeIn.put("BILL_DAY", outSerMap.get("BILL_DAY_PUR")
						.toString());
				inQryTimeIn.put("TIME_CYCLE", Integer.valueOf(inParam.get(
						"TIME_CYCLE").toString()) - 1);
				DualInMem dualInMem = new DualInMem(sBaseTime);
				OutMap = dualInMem.qryTime0M(inQryTimeIn);
			}
		}
		System.out.println("call qryTimeMonth end =>" + OutMap.toString());
		return OutMap;
	}

	/**
	 * 传入生效和失效时间规则：
	 */
	public Map qryEffExpDate(Map inParam) {
		System.out.println("qryEffExpDate call begin..."+inParam.toString());
		Map OutMap = new HashMap();
		// An empty rule map ends the calculation with a BusiException.
		Map RuleMsg = timeRule.query(inParam);
		if(RuleMsg.isEmpty()){
			throw new BusiException(ProdSvcError.getErrorCode("0000",
					"22002"),"获取时间计算规则内容失败");
		}
		//可能是java.util.Date
		RuleMsg.put("ABS_TIME", DateUtil.format((Date)RuleMsg.get("ABS_TIME"), "yyyyMMddHHmmss"));
		System.out.println("timeRule.query=>"+RuleMsg.toString());
		// OFFSET_CYCLE must be a BigDecimal. An APPOINT_VALUE, cast to Integer, replaces it for
		// every unit.
		int TimeCycle = ((BigDecimal) RuleMsg.get("OFFSET_CYCLE")).intValue();
		String sRuleType = RuleMsg.get("RULE_TYPE").toString();
		String sTimeUnit = RuleMsg.get("OFFSET_UNIT").toString();
		if (inParam.get("APPOINT_VALUE") != null) {
			TimeCycle = (Integer) inParam.get("APPOINT_VALUE");
		}
		if (sRuleType.equals("0")) {// 0 偏移时间的计算
			Map inQryDeal = new HashMap();
			inQryDeal.put("TIME_IN", sBaseTime);
			inQryDeal.put("TIME_CYCLE", TimeCycle);
			if (inParam.get("APPOINT_VALUE") != null) {
				inQryDeal.put("TIME_CYCLE", inParam.get("APPOINT_VALUE"));
			}
			// Only the first character of OFFSET_UNIT selects the calculation. An unknown unit
			// leaves OutMap empty.
			switch (sTimeUnit.charAt(0)) {
			case '0':// 指定账期
				// Bill day 1 needs no service lookup, so the in-memory month calculation is used
				// directly.
				if("01".equals(sBillDay)||"1".equals(sBillDay)){
					DualInMem dualInMem = new DualInMem(sBaseTime);
					OutMap = dualInMem.qryTime0M(inQryDeal);
				}else{
					OutMap = qryTimeMonth(inQryDeal);
				}
				break;
			case '1':// 自然逻辑月
				OutMap = dual.qryTimeLogicMonth(inQryDeal);
				break;
			case '2':// 自然天
				OutMap = dual.qryTimeNaturalDay(inQryDeal);
				break;
			case '3':// 自然周
				// 使用自然天的，比较特殊 失效时间应该使用当前时间的后6位 + 天的日期 例如：基准时间20130506113033，计算生效时间后
				/*
				 * 3天的时间应为20130509113033 （日期取3天后的日期，时分秒取基准时间的后6位）
				 */
				OutMap = dual.qryTimeNaturalDay(inQryDeal);
				System.out.println("qryTimeNaturalDay=>"+OutMap.toString());
				// Keeps the yyyyMMdd part of the computed result and appends the base time's
				// HHmmss.
				String sNewVal = OutMap.get("TIME_OUT").toString()
						.substring(0, 8);
				OutMap.put("TIME_OUT",
						sNewVal
								+ inQryDeal.get("TIME_IN").toString()
										.subSequence(8, 14));
				break;
			case '4':// 自然年
				// Years are passed as months, e.g. cycle 2 becomes 24. TIME_IN must be in inParam,
				// though qryTimeMonth itself counts from sBaseTime.
				inQryDeal.put("TIME_CYCLE", TimeCycle * 12);
				inQryDeal.put("TIME_IN", inParam.get("TIME_IN").toString());
				OutMap = qryTimeMonth(inQryDeal);
				break;
			case '5':// 逻辑年
				inQryDeal.put("TIME_CYCLE", TimeCycle * 12);
				OutMap = dual.qryTimeLogicMonth(inQryDeal);
				break;
			case '6':// 自然小时
				OutMap = dual.qryTimeHour(inQryDeal);
				break;
			case '7':// 自然季
				// Quarters become months, e.g. cycle 2 becomes 6. Like unit '4', it needs TIME_IN
				// in inParam.
				inQryDeal.put("TIME_CYCLE", TimeCycle * 3);
				inQryDeal.put("TIME_IN", inParam.get("TIME_IN").toString());
				OutMap = qryTimeMonth(inQryDeal);
				break;
			case '8':// 自然月
				OutMap = dual.qryTimePureNaturalMonth(inQryDeal);
				break;
			case '9':// 月底
				// 如果当前不是账期日，偏移数加1
				if (Integer.valueOf(sBaseTime.substring(6, 8)) != Integer
						.valueOf(sBillDay)) {
					inQryDeal.put("TIME_CYCLE", TimeCycle + 1);
				}
				OutMap = qryTimeMonth(inQryDeal);
				break;
			case 'A': // 按月自然偏移月末
				// 如当前不是月初，则偏移数加1
				if (!"01".equals(sBaseTime.substring(6, 8))) {
					inQryDeal.put("TIME_CYCLE", TimeCycle + 1);
				}
				OutMap = qryTimeMonth(inQryDeal);
				break;
			case 'B':// 逻辑季
				inQryDeal.put("TIME_CYCLE", TimeCycle * 3);
				OutMap = dual.qryTimeLogicMonth(inQryDeal);
				break;
			case 'C':// 逻辑月
				inQryDeal.put("TIME_CYCLE", TimeCycle);
				OutMap = dual.qryTimeLogicMonth(inQryDeal);
				break;
			}

			// -1秒
			Map inQryMinusM = new HashMap();
			// Needs TIME_OUT from the unit branch above; the derived value is stored as
			// TIME_OUT_EXP beside the unadjusted TIME_OUT.
			DualInMem dualInMem = new DualInMem(OutMap.get("TIME_OUT")
					.toString());
			Map outQryMinusM = dualInMem.qryTimeMinusM(inQryMinusM);
			OutMap.put("TIME_OUT_EXP", outQryMinusM.get("TIME_OUT"));
		} else if (sRuleType.equals("1")) { // 1：绝对时间
			// Absolute rules return the formatted ABS_TIME for both keys. Rule types other than
			// "0" and "1" return an empty map.
			OutMap.put("TIME_OUT", RuleMsg.get("ABS_TIME").toString());
			OutMap.put("TIME_OUT_EXP", RuleMsg.get("ABS_TIME").toString());
		}
		System.out.println("qryEffExpDate all ends :"+OutMap.toString());
		return OutMap;
	}

	/**
	 * IN 参数均为可选
	 * CANCEL_RULE_ID：退订时间规则 EFF_RULE_ID ：生效时间规则
	 * EXP_RULE_ID ：失效时间规则
	 * 
	 */
	public Map calculate(Map inParam) {
		Map OutMap = new HashMap();
		Map InQryMap = new HashMap();
		Map OutQryMap;
		// One map is shared by the three rule queries. TIME_IN and APPOINT_VALUE are copied once
		// and RULE_ID is overwritten before each query.
		if (inParam.get("TIME_IN") != null) {
			InQryMap.put("TIME_IN", inParam.get("TIME_IN"));
		}
		if (inParam.get("APPOINT_VALUE") != null) {
			InQryMap.put("APPOINT_VALUE", inParam.get("APPOINT_VALUE"));
		}
		// 退订日期
		if (inParam.get("CANCEL_RULE_ID") != null) {
			InQryMap.put("RULE_ID", inParam.get("CANCEL_RULE_ID"));
			OutQryMap = qryEffExpDate(InQryMap);
			// For the cancel rule, CANCEL_DATE takes the adjusted value while TIME_OUT keeps the
			// unadjusted one.
			OutMap.put("CANCEL_DATE", OutQryMap.get("TIME_OUT_EXP"));
			OutMap.put("TIME_OUT", OutQryMap.get("TIME_OUT"));
		}
		// The effective rule runs after the cancel rule and before the expiry rule, but all three
		// count from the same sBaseTime.
		if (inParam.get("EFF_RULE_ID") != null) {
			InQryMap.put("RULE_ID", inParam.get("EFF_RULE_ID"));
			OutQryMap = qryEffExpDate(InQryMap);
			OutMap.put("EFF_DATE", OutQryMap.get("TIME_OUT"));
			OutMap.put("EFF_DATE_EXP", OutQryMap.get("TIME_OUT_EXP"));
			// 基准时间为生效时间
			OutMap.put("BASE_TIME", OutQryMap.get("TIME_OUT"));
		}
		if (inParam.get("EXP_RULE_ID") != null) {
			InQryMap.put("RULE_ID", inParam.get("EXP_RULE_ID"));
			OutQryMap = qryEffExpDate(InQryMap);
			// The expiry pair is the reverse of the effective pair: EXP_DATE takes the adjusted
			// value and EXP_DATE_EXP the unadjusted one.
			OutMap.put("EXP_DATE", OutQryMap.get("TIME_OUT_EXP"));
			OutMap.put("EXP_DATE_EXP", OutQryMap.get("TIME_OUT"));
		}
		return OutMap;
	}

	/**
	 * @function 主调用方法
	 * 
	 * @IN 可选 ： ID_NO：产品ID ， BILL_DAY：账期，BASE_TIME：基准时间
	 * 
	 */
	public Map calculateDirect(Map inParam) {
		System.out.println("calculateDirect visit begin>>>>"
				+ inParam.toString());
		// init must come first so sBaseTime, sBillDay and the cached bill-day reply belong to this
		// call's inputs.
		init(inParam);
		Map outMap = this.calculate(inParam);
		if (outMap != null) {
			System.out.println("calculateDirect visit end>>>>>>"
					+ outMap.toString());
		} else {
			System.out.println("calculateDirect visit end>>>>>> is null");
		}

		return outMap;
	}

	/**
	 * 计算多个生命周期的计算方法
	 * 
	 * 每个周期使用每个周期各自的规则
	 * 
	 */
	public void CalPrcDate(Map inParam,List<PrcData> prcDataList) {

		// BASE_TIME comes from BASE_TIME, else OPT_TIME. With neither, init takes the system time
		// for every entry. No ID_NO or BILL_DAY is passed, so each entry uses bill day "1".
		Map<String,Object> timeMapInMap = new HashMap<String,Object>();//生命周期时间计算规则通用入参
		Map outParam; //计算完的时间
		
		if(inParam.get("BASE_TIME") != null){
			timeMapInMap.put("BASE_TIME", inParam.get("BASE_TIME"));
		}else if(inParam.get("OPT_TIME") != null){
			timeMapInMap.put("BASE_TIME", inParam.get("OPT_TIME"));
		}
		
		if (prcDataList != null && prcDataList.size() > 0){
			//本次计算的生命周期对象
			for (PrcData prcData:prcDataList){
				timeMapInMap.put("EFF_RULE_ID", prcData.getEffRuleId());
				timeMapInMap.put("EXP_RULE_ID", prcData.getExpRuleId());
				//两个时间采用各自规则分别计算
				outParam = this.calculateDirect(timeMapInMap);
				// Results are written back into each PrcData, so the caller's list is updated in
				// place.
				prcData.setCalEffDate(outParam.get("EFF_DATE").toString());
				prcData.setCalExpDate(outParam.get("EXP_DATE").toString());
			}
		}
		
	}	
	
	// GET/SET 方法
	public void setdual(Dual dual) {
		this.dual = dual;
	}

	public Dual getdual() {
		return dual;
	}

	public void settimeRule(TimeRule timeRule) {
		this.timeRule = timeRule;
	}

	/**
	 * The parameter is ignored and the injected rule source is returned.
	 */
	public TimeRule gettimeRule(TimeRule timeRule) {
		return this.timeRule;
	}

	public void setsBillDay(String sBillDay) {
		this.sBillDay = sBillDay;
	}

	public String getsBillDay() {
		return sBillDay;
	}

	public void setsBaseTime(String sBaseTime) {
		this.sBaseTime = sBaseTime;
	}

	public String getsBaseTime() {
		return sBaseTime;
	}

	public void setlIdNo(long lIdNo) {
		this.lIdNo = lIdNo;
	}

	public long getlIdNo() {
		return lIdNo;
	}

	public void setbillDayBusi(BillDayBusi billDayBusi) {
		this.billDayBusi = billDayBusi;
	}

	public BillDayBusi getbillDayBusi() {
		return this.billDayBusi;
	}
	
	public List<PrcData> getPrcDataList() {
		return prcDataList;
	}

	public void setPrcDataList(List<PrcData> prcDataList) {
		this.prcDataList = prcDataList;
	}		
}
