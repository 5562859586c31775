/*
 * Computes time values through named database queries. Each method passes its input map to the
 * inherited baseDao under a fixed statement id in the DUAL namespace, casts the single-row result
 * to a HashMap, and returns it. The methods share only the DAO and the logger, so they can be
 * called in any order. A missing row becomes an empty map, so callers never get null, though the
 * keys they expect may be absent.
 */
package com.ralreno.prodmng.atom.busi.outbusi.basebusi;

import com.ralreno.common.LocalEntity;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The parameter keys and result keys of each query come from its mapped statement, not from this
 * class; the raw maps carry whatever keys the statement uses.
 */
public class Dual extends LocalEntity {
	private final static Logger logger = LoggerFactory.getLogger(Dual.class);
	
    /**
     * Passes null as the parameter, so the DUAL.qryTimeNow statement must need no inputs. The DAO
     * must return a HashMap or null, because any other Map type makes the cast throw
     * ClassCastException.
     */
    @SuppressWarnings("rawtypes")
	public Map qryTimeNow(){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimeNow", null);
		// Replacing null with an empty map keeps the toString call below, and the callers, from
		// failing when no row comes back.
		if(outmap==null)
			outmap=new HashMap();
		// The message string, including the map's toString, is built even when debug logging is
		// off, because the concatenation runs before logger.debug checks the level.
		logger.debug("qryTimeNow end>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap; 
    }
    /**
     * This method and every one below hand the caller's map straight to the statement as its
     * parameter; only the statement id and log text differ. Adding a query means copying this
     * shape with a new id.
     */
    @SuppressWarnings("rawtypes")
	public Map qryTimeNaturalMonth(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimeNaturalMonth", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryTimeNaturalMonth end>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap;
	}
    @SuppressWarnings("rawtypes")
	public Map qryTimeLogicMonth(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimeLogicMonth", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryTimeLogicMonth result>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap;
	}
    @SuppressWarnings("rawtypes")
	public Map qryTimeNaturalDay(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimeNaturalDay", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryTimeNaturalDay result>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap; 
	}
    @SuppressWarnings("rawtypes")
	public Map qryTimeLogicDay(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimeLogicDay", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryTimeLogicDay result>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap; 
	}
    @SuppressWarnings("rawtypes")
	public Map qryTimeNaturalYear(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimeNaturalYear", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryTimeNaturalYear result>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap; 
	}
    @SuppressWarnings("rawtypes")
	public Map qryTimeLogicYear(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimeLogicYear", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryTimeLogicYear result>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap; 
	}
    @SuppressWarnings("rawtypes")
	public Map qryTimeHour(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimeHour", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryTimeHour result>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap; 
	}
    @SuppressWarnings("rawtypes")
	public Map qryTimeMinus(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimeMinus", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryTimeMinus result>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap; 
	}

    @SuppressWarnings("rawtypes")
	public Map qryTimePureNaturalMonth(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimePureNaturalMonth", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryTimePureNaturalMonth result>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap; 
	}
    @SuppressWarnings("rawtypes")
	public Map qryTimeAddMonth(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimeAddMonth", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryTimeAddMonth result>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap; 
	}
    /**
     * Same pattern, but its statement id lacks the qryTime prefix, so a search for qryTime
     * statements will not find it.
     */
    @SuppressWarnings("rawtypes")
	public Map qryLastDay(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryLastDay", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryLastDay result>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap; 
	}
    /**
     * The result is only as complete as the row the statement returns; an absent key reads as null
     * in the returned map.
     */
    @SuppressWarnings("rawtypes")
	public Map qryTimeAdd(Map in){
    	Map outmap=(HashMap)baseDao.queryForObject("DUAL.qryTimeAdd", in);
		if(outmap==null)
			outmap=new HashMap();
		logger.debug("qryTimeAdd result>>>>>>>>>>>>>>>>>>>>>>"+outmap.toString());
		return outmap; 
	}
}
