/*
 * Computes cycle boundary times in memory instead of through the database. Each method turns
 * TIME_CYCLE, or a fixed one-second step, into one offset key and asks the shared QryTimeInMem to
 * shift its base time. It then trims or pads the returned TIME_OUT string into a 14-character
 * result. Every method reads the same dealTime, so the base time set by a constructor, setBaseTime
 * or setDealTime decides every answer.
 */
package com.ralreno.prodmng.atom.busi.outbusi.basebusi;

import java.util.HashMap;
import java.util.Map;

public class DualInMem{
	
	/**
	 * Never null after either constructor. If setDealTime sets it to null, every query method
	 * throws NullPointerException.
	 */
	private QryTimeInMem dealTime=null;
	public DualInMem(String sBaseTime)
	{
		dealTime=new QryTimeInMem(sBaseTime);
	}
	public DualInMem()
	{
		dealTime=new QryTimeInMem();
	}
	/**
	 * TIME_CYCLE is required here and in every method that reads it: a missing value throws
	 * NullPointerException and a non-integer one throws NumberFormatException.
	 */
	public Map qryTime0M(Map inParam)
	{
		Map out =new HashMap();  //返回参数
		Map inQry=new HashMap();   //处理参数
		inQry.put("ADD_MON", Integer.valueOf(inParam.get("TIME_CYCLE").toString()));
		Map outQry=dealTime.DealTime(inQry);   //输出参数
		// Keeps the year-month part; the day comes from BILL_DAY instead of the shifted time.
		String sTimeOut=outQry.get("TIME_OUT").toString().substring(0, 6);   //处理月份
		// BILL_DAY defaults to 1 and is zero-padded to two digits. BILL_DAY 5 gives the first six
		// characters + "05" + "000000", and BILL_DAY 12 gives + "12" + "000000".
		int iBillDay=1;
		if(inParam.get("BILL_DAY")!=null)
		{
			iBillDay=Integer.valueOf(inParam.get("BILL_DAY").toString());
		}
		//处理月开始日期
		if(iBillDay<10)
		{
			sTimeOut+="0"; 
		}
		sTimeOut+=String.valueOf(iBillDay);
		sTimeOut +="000000";
		out.put("TIME_OUT", sTimeOut);

		// Prints to standard out rather than to a logger.
		System.out.println("qryTime0M ends=>input is:"+this.getDealTime().GetBaseTime()+inParam.toString()+"|||| output is :"+out.toString());
		return out; 
	}
	public Map qryTime1M(Map inParam)
	{
		Map out =new HashMap();  //返回参数
		Map inQry=new HashMap();   //处理参数
		inQry.put("ADD_MON", Integer.valueOf(inParam.get("TIME_CYCLE").toString()));
		Map outQry=dealTime.DealTime(inQry);   //输出参数
		// Keeps the first eight characters and zeroes the six time digits, so the result is the
		// start of the shifted day.
		String sTimeOut=outQry.get("TIME_OUT").toString().substring(0, 8);   
		sTimeOut +="000000";
		out.put("TIME_OUT", sTimeOut);
		return out; 
	}
	public Map qryTime2M(Map inParam)
	{
		Map out =new HashMap();  //返回参数
		Map inQry=new HashMap();   //处理参数
		inQry.put("ADD_DAY", Integer.valueOf(inParam.get("TIME_CYCLE").toString()));
		Map outQry=dealTime.DealTime(inQry);   //输出参数
		String sTimeOut=outQry.get("TIME_OUT").toString().substring(0, 8);   
		sTimeOut +="000000";
		out.put("TIME_OUT", sTimeOut);
		return out;
	}
	/**
	 * Package-private, unlike its neighbours. It returns TIME_OUT whole, keeping the time of day.
	 */
	Map qryTime3M(Map inParam)
	{
		Map out =new HashMap();  //返回参数
		Map inQry=new HashMap();   //处理参数
		inQry.put("ADD_DAY", Integer.valueOf(inParam.get("TIME_CYCLE").toString()));
		Map outQry=dealTime.DealTime(inQry);   //输出参数
		out.put("TIME_OUT", outQry.get("TIME_OUT").toString());
		return out;
	}
	public Map qryTime4M(Map inParam)
	{
		Map out =new HashMap();  //返回参数
		Map inQry=new HashMap();   //处理参数
		// Years become months, e.g. TIME_CYCLE 2 becomes ADD_MON 24. The result is then cut to the
		// year and set to its first moment by appending "0101000000".
		inQry.put("ADD_MON", 12*Integer.valueOf(inParam.get("TIME_CYCLE").toString()));
		Map outQry=dealTime.DealTime(inQry);   //输出参数
		String sTimeOut=outQry.get("TIME_OUT").toString().substring(0, 4);   //取年份
		sTimeOut +="0101000000";
		out.put("TIME_OUT", sTimeOut);
		return out; 
	}
	public Map qryTime6M(Map inParam)
	{
		Map out =new HashMap();  //返回参数
		Map inQry=new HashMap();   //处理参数
		// Shifts by TIME_CYCLE hours and returns the full TIME_OUT.
		inQry.put("ADD_HOURS", Integer.valueOf(inParam.get("TIME_CYCLE").toString()));
		Map outQry=dealTime.DealTime(inQry);   //输出参数
		out.put("TIME_OUT", outQry.get("TIME_OUT").toString());
		return out; 
	}
	public Map qryTimeAddM(Map inParam)
	{
		Map out =new HashMap();  //返回参数
		Map inQry=new HashMap();   //处理参数
		// Ignores the contents of inParam apart from printing them. This method always steps one
		// second forward; qryTimeMinusM steps one second back.
		inQry.put("ADD_SECOND", 1);
		Map outQry=dealTime.DealTime(inQry);   //输出参数
		out.put("TIME_OUT", outQry.get("TIME_OUT").toString());
		System.out.println("qryTimeAddM ends=>input is:"+this.getDealTime().GetBaseTime()+inParam.toString()+"|||| output is :"+out.toString());
		return out; 
	}
	public Map qryTimeMinusM(Map inParam)
	{
		Map out =new HashMap();  //返回参数
		Map inQry=new HashMap();   //处理参数
		inQry.put("ADD_SECOND", -1);
		Map outQry=dealTime.DealTime(inQry);   //输出参数
		out.put("TIME_OUT", outQry.get("TIME_OUT").toString());
		System.out.println("qryTimeMinusM ends=>input is:"+this.getDealTime().GetBaseTime()+inParam.toString()+"|||| output is :"+out.toString());
		return out; 
	}	
	/**
	 * Changes the base time on the current helper, so it affects every later call. It does not
	 * create a new QryTimeInMem.
	 */
	public void setBaseTime(String sBaseTime)
	{
		dealTime.SetBaseTime(sBaseTime);
	}
	/**
	 * Replaces the whole helper, so the base time held by the old one no longer applies.
	 */
	public void setDealTime(QryTimeInMem dealTime) {
		this.dealTime = dealTime;
	}
	public QryTimeInMem getDealTime() {
		return dealTime;
	}
	
}
