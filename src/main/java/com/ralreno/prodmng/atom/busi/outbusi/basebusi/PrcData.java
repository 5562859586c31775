/*
 * Holds one product pricing record as a bean of mostly string fields, a few long amounts and an
 * optional attribute-limit map, and turns it into an upper-case keyed map for callers that pass
 * data around as maps. Every string field starts as an empty string, so toJson emits "" rather
 * than null for anything never set, unless a setter stored null. toJson reads each value through
 * its getter, toString prints that map, and print logs a short identity line to standard output.
 * clone relies on super.clone and does no extra copying of the prcattrlimit map, so that map is
 * the one piece of mutable state a copy may share.
 */
package com.ralreno.prodmng.atom.busi.outbusi.basebusi;

import com.ralreno.common.LocalEntity;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementing Cloneable is what lets super.clone in clone succeed instead of throwing
 * CloneNotSupportedException.
 */
public class PrcData extends LocalEntity implements Cloneable {

    /**
     * Used only on the clone failure path.
     */
    private final static Logger logger = LoggerFactory.getLogger(PrcData.class);

    /**
     * The empty-string defaults mean getters and toJson never yield null for these fields unless a
     * caller explicitly sets null.
     */
    private String prodId = "";
    private String prodName = "";
    private String prodType = "";
    private String comFlag = "";
    private String teamType = "";
    private String groupType = "";
    private String prodPrcId = "";
    private String prcClass = "";
    private String prodPrcType = "";
    private String prodPrcName = "";
    private String prodPrcDesc = "";
    private String effRuleId = "";
    private String expRuleId = "";
    private String cancelRuleId = "";
    private String minNum = "";
    private String maxNum = "";
    private String modifyFlag = "";
    private String billingMode = "";
    private String useRange = "";
    private String effNum = "";
    private String unExpNum = "";
    private String brandId = "";
    private String orderMaxNum = "";
    private String calFlag = "";
    private String relPrcClassId = "";
    /**
     * The four cal*Date fields are exported by toJson under EFF_DATE, EXP_DATE, OLD_EXP_DATE and
     * CANCEL_DATE, without any CAL prefix, so code reading the map must use those keys.
     */
    private String calEffDate = "";
    private String calExpDate = "";
    private String calOldExpDate = "";
    private String calCanCelDate = "";
    /**
     * These three capitalised fields have setters that assign without "this." because the
     * parameter name differs only in case of its first letter.
     */
    private String SaleMaxNumType = "";
    private String SaleMaxNum = "";
    private String SaleCalFlag = "";
    /**
     * Exported by toJson under the key PRCCHINES_INDEX, separate from chineseindex, which goes out
     * as CHINESE_INDEX.
     */
    private String sPrcChineseIndex = "";

    private String Pricingid = "";
    private String State = "";
    private String redoflag = "";
    private String version = "";
    private String effdateflag = "";
    private String expdateflag = "";
    private String chineseindex = "";
    private String spid = "";
    private String bizcode = "";
    
    private String oldprcid = "";
    
    private String optype = "";
    private String businum = "";
    private String toporder = "";

    private String loginaccept = "";
    private String loginno = "";
    private String opcode = "";
    
    private String optime= "";
    private String remark= "";
    private String elementid= "";
    private String memberRoleId= "";
    private String attrflag= "";
    private String multirel= "";
    
    /**
     * Unlike the other fields this starts as null rather than empty, and toJson leaves its key out
     * of the map entirely while it is null.
     */
    private HashMap<String, Object> prcattrlimit;
    
    private String elementcode = "";
    private String selflag = "";
    /**
     * The long fields default to 0 and are boxed to Long by toJson, so in the output map they are
     * numbers while almost every other value is a String.
     */
    private long upamount = 0;
    private long downamount = 0;
    private String roleid = "";
    private String mbrflag = "";
    private String mbrroletype = "";
    private String leaveflag = "";
    /**
     * Stored as a primitive long but exposed through Long accessors, so setmempriority(null)
     * throws NullPointerException on unboxing rather than storing null.
     */
    private long mempriority = 0L;
    private String operationflag = "";
    private String orderdealflag = "";
    private String rolename = "";
    private long maxamount = 0L;
    private long minamount = 0L;
    private long maxmoney = 0L;
    private long minmoney = 0L;
    private String elementflag = "";
    /**
     * Same primitive/boxed split as mempriority: setctrlcode(null) throws NullPointerException,
     * and getctrlcode always returns a non-null Long.
     */
    private long ctrlcode = 0;
    
    private String proddesc = "";
    
    private String masterservid = "";
    
	public String getCalOldExpDate() {
		return calOldExpDate;
	}

	public void setCalOldExpDate(String calOldExpDate) {
		this.calOldExpDate = calOldExpDate;
	}

	public String getSaleMaxNumType() {
        return SaleMaxNumType;
    }

    public void setSaleMaxNumType(String saleMaxNumType) {
        SaleMaxNumType = saleMaxNumType;
    }

    public String getSaleMaxNum() {
        return SaleMaxNum;
    }

    public void setSaleMaxNum(String saleMaxNum) {
        SaleMaxNum = saleMaxNum;
    }

    public String getSaleCalFlag() {
        return SaleCalFlag;
    }

    public void setSaleCalFlag(String saleCalFlag) {
        SaleCalFlag = saleCalFlag;
    }

    public String getsPrcChineseIndex() {
        return sPrcChineseIndex;
    }

    public void setsPrcChineseIndex(String sPrcChineseIndex) {
        this.sPrcChineseIndex = sPrcChineseIndex;
    }

    public String getCalEffDate() {
        return calEffDate;
    }

    public void setCalEffDate(String calEffDate) {
        this.calEffDate = calEffDate;
    }

    public String getCalExpDate() {
        return calExpDate;
    }

    public void setCalExpDate(String calExpDate) {
        this.calExpDate = calExpDate;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getComFlag() {
        return comFlag;
    }

    public void setComFlag(String comFlag) {
        this.comFlag = comFlag;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getProdPrcId() {
        return prodPrcId;
    }

    public void setProdPrcId(String prodPrcId) {
        this.prodPrcId = prodPrcId;
    }

    public String getPrcClass() {
        return prcClass;
    }

    public void setPrcClass(String prcClass) {
        this.prcClass = prcClass;
    }

    public String getProdPrcType() {
        return prodPrcType;
    }

    public void setProdPrcType(String prodPrcType) {
        this.prodPrcType = prodPrcType;
    }

    public String getProdPrcName() {
        return prodPrcName;
    }

    public void setProdPrcName(String prodPrcName) {
        this.prodPrcName = prodPrcName;
    }

    public String getProdPrcDesc() {
        return prodPrcDesc;
    }

    public void setProdPrcDesc(String prodPrcDesc) {
        this.prodPrcDesc = prodPrcDesc;
    }

    public String getEffRuleId() {
        return effRuleId;
    }

    public void setEffRuleId(String effRuleId) {
        this.effRuleId = effRuleId;
    }

    public String getExpRuleId() {
        return expRuleId;
    }

    public void setExpRuleId(String expRuleId) {
        this.expRuleId = expRuleId;
    }

    public String getCancelRuleId() {
        return cancelRuleId;
    }

    public void setCancelRuleId(String cancelRuleId) {
        this.cancelRuleId = cancelRuleId;
    }

    public String getMinNum() {
        return minNum;
    }

    public void setMinNum(String minNum) {
        this.minNum = minNum;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getModifyFlag() {
        return modifyFlag;
    }

    public void setModifyFlag(String modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public String getBillingMode() {
        return billingMode;
    }

    public void setBillingMode(String billingMode) {
        this.billingMode = billingMode;
    }

    public String getUseRange() {
        return useRange;
    }

    public void setUseRange(String useRange) {
        this.useRange = useRange;
    }

    public String getEffNum() {
        return effNum;
    }

    public void setEffNum(String effNum) {
        this.effNum = effNum;
    }

    public String getUnExpNum() {
        return unExpNum;
    }

    public void setUnExpNum(String unExpNum) {
        this.unExpNum = unExpNum;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getOrderMaxNum() {
        return orderMaxNum;
    }

    public void setOrderMaxNum(String orderMaxNum) {
        this.orderMaxNum = orderMaxNum;
    }

    public String getCalFlag() {
        return calFlag;
    }

    public void setCalFlag(String calFlag) {
        this.calFlag = calFlag;
    }

    public String getRelPrcClassId() {
        return relPrcClassId;
    }

    public void setRelPrcClassId(String relPrcClassId) {
        this.relPrcClassId = relPrcClassId;
    }

    public String getPricingid() {
        return Pricingid;
    }

    public void setPricingid(String pricingid) {
        Pricingid = pricingid;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getRedoflag() {
        return redoflag;
    }

    public void setRedoflag(String redoflag) {
        this.redoflag = redoflag;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getEffdateflag() {
        return effdateflag;
    }

    public void setEffdateflag(String effdateflag) {
        this.effdateflag = effdateflag;
    }

    public String getExpdateflag() {
        return expdateflag;
    }

    public void setExpdateflag(String expdateflag) {
        this.expdateflag = expdateflag;
    }

    public String getChineseindex() {
        return chineseindex;
    }

    public void setChineseindex(String chineseindex) {
        this.chineseindex = chineseindex;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getBizcode() {
        return bizcode;
    }

    public void setBizcode(String bizcode) {
        this.bizcode = bizcode;
    }
    
    public String getOldprcid() {
		return oldprcid;
	}

	public void setOldprcid(String oldprcid) {
		this.oldprcid = oldprcid;
	}

	public String getOptype() {
		return optype;
	}

	public void setOptype(String optype) {
		this.optype = optype;
	}

	public String getBusinum() {
		return businum;
	}

	public void setBusinum(String businum) {
		this.businum = businum;
	}

    public String getToporder() {
		return toporder;
	}

	public void setToporder(String toporder) {
		this.toporder = toporder;
	}
	
	public String getLoginaccept() {
		return loginaccept;
	}

	public void setLoginaccept(String loginaccept) {
		this.loginaccept = loginaccept;
	}

	public String getLoginno() {
		return loginno;
	}

	public void setLoginno(String loginno) {
		this.loginno = loginno;
	}

	public String getOpcode() {
		return opcode;
	}

	public void setOpcode(String opcode) {
		this.opcode = opcode;
	}

	public String getOptime() {
		return optime;
	}

	public void setOptime(String optime) {
		this.optime = optime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getelementid() {
		return elementid;
	}

	public void setelementid(String elementid) {
		this.elementid = elementid;
	}
	
	public String getmemberRoleId() {
		return memberRoleId;
	}

	public void setmemberRoleId(String memberRoleId) {
		this.memberRoleId = memberRoleId;
	}

	public String getattrflag() {
		return attrflag;
	}

	public void setattrflag(String attrflag) {
		this.attrflag = attrflag;
	}
	
	public String getmultirel() {
		return multirel;
	}

	public void setmultirel(String multirel) {
		this.multirel = multirel;
	}
	 public String getcalCanCelDate() {
		return calCanCelDate;
	}

	public void setcalCanCelDate(String calCanCelDate) {
		this.calCanCelDate = calCanCelDate;
	}
    
	public HashMap<String, Object> getprcattrlimit() {
		return prcattrlimit;
	}

	/**
	 * Stores the caller's map reference as is, so later changes the caller makes to that map show
	 * up here and in every later toJson call.
	 */
	public void setprcattrlimit(HashMap<String, Object> prcattrlimit) {
		this.prcattrlimit = prcattrlimit;
	}
    
	public String getelementcode() {
		return elementcode;
	}

	public void setelementcode(String elementcode) {
		this.elementcode = elementcode;
	}
	
	public long getupamount() {
		return upamount;
	}

	public void setupamount(long upamount) {
		this.upamount = upamount;
	}
	
	public long getdownamount() {
		return downamount;
	}

	public void setdownamount(long downamount) {
		this.downamount = downamount;
	}
	
	public String getroleid() {
		return roleid;
	}

	public void setroleid(String roleid) {
		this.roleid = roleid;
	}
	
	public String getmbrflag() {
		return mbrflag;
	}

	public void setmbrflag(String mbrflag) {
		this.mbrflag = mbrflag;
	}
	
	public String getmbrroletype() {
		return mbrroletype;
	}

	public void setmbrroletype(String mbrroletype) {
		this.mbrroletype = mbrroletype;
	}
	
	public String getleaveflag() {
		return leaveflag;
	}

	public void setleaveflag(String leaveflag) {
		this.leaveflag = leaveflag;
	}
	
	/**
	 * Boxes the primitive field, so the result is never null; an unset value comes back as 0.
	 */
	public Long getmempriority() {
		return mempriority;
	}

	/**
	 * Auto-unboxing happens on assignment, which is where a null argument fails.
	 */
	public void setmempriority(Long mempriority) {
		this.mempriority = mempriority;
	}
	
	public String getoperationflag() {
		return operationflag;
	}

	public void setoperationflag(String operationflag) {
		this.operationflag = operationflag;
	}
	
	public String getorderdealflag() {
		return orderdealflag;
	}

	public void setorderdealflag(String orderdealflag) {
		this.orderdealflag = orderdealflag;
	}
	
	public String getrolename() {
		return rolename;
	}

	public void setrolename(String rolename) {
		this.rolename = rolename;
	}
	
	public long getmaxamount() {
		return maxamount;
	}

	public void setmaxamount(long maxamount) {
		this.maxamount = maxamount;
	}
	
	public long getminamount() {
		return minamount;
	}

	public void setminamount(long minamount) {
		this.minamount = minamount;
	}
	
	public long getmaxmoney() {
		return maxmoney;
	}

	public void setmaxmoney(long maxmoney) {
		this.maxmoney = maxmoney;
	}
	
	public long getminmoney() {
		return minmoney;
	}

	public void setminmoney(long minmoney) {
		this.minmoney = minmoney;
	}
	
	public String getelementflag() {
		return elementflag;
	}

	public void setelementflag(String elementflag) {
		this.elementflag = elementflag;
	}
	
	public Long getctrlcode() {
		return ctrlcode;
	}

	public void setctrlcode(Long ctrlcode) {
		this.ctrlcode = ctrlcode;
	}
	
	public String getselflag() {
		return selflag;
	}

	public void setselflag(String selflag) {
		this.selflag = selflag;
	}
	
	public String getproddesc() {
		return proddesc;
	}

	public void setproddesc(String proddesc) {
		this.proddesc = proddesc;
	}
	
	public String getMasterservid() {
		return masterservid;
	}

	public void setMasterservid(String masterservid) {
		this.masterservid = masterservid;
	}

    /**
     * Writes to System.out rather than the logger, and shows only the product and price identity
     * fields, not the whole record.
     */
    public void print() {
        System.out.println("PROD_ID=" + this.getProdId() + ",PROD_NAME=" + this.getProdName() + ",PROD_PRCID=" + this.getProdPrcId() + ",PROD_PRC_NAME=" + getProdPrcName() + ",PROD_PRC_DESC=" + getProdPrcDesc());
    }

    /**
     * Builds a fresh HashMap on each call, so callers can modify the result without touching this
     * object. Keys follow upper-case underscore names that do not always mirror the field names.
     * The raw Map return type means callers must cast values themselves: strings for most keys,
     * Long for the numeric ones and a HashMap for PRCATTR_LIMT_LIST.
     */
    public Map toJson() {
        Map<String, Object> outPrcMap = new HashMap<String, Object>();
        outPrcMap.put("PROD_ID", getProdId());
        outPrcMap.put("PROD_NAME", getProdName());
        outPrcMap.put("PROD_TYPE", getProdType());
        outPrcMap.put("COM_FLAG", getComFlag());
        outPrcMap.put("TEAM_TYPE", getTeamType());
        outPrcMap.put("GROUP_TYPE", getGroupType());
        outPrcMap.put("PROD_PRCID", getProdPrcId());
        outPrcMap.put("PRC_CLASS", getPrcClass());
        outPrcMap.put("PROD_PRC_TYPE", getProdPrcType());
        outPrcMap.put("PROD_PRC_NAME", getProdPrcName());
        outPrcMap.put("PROD_PRC_DESC", getProdPrcDesc());
        outPrcMap.put("EFF_RULE_ID", getEffRuleId());
        outPrcMap.put("EXP_RULE_ID", getExpRuleId());
        outPrcMap.put("CANCEL_RULE_ID", getCancelRuleId());
        outPrcMap.put("MIN_NUM", getMinNum());
        outPrcMap.put("MAX_NUM", getMaxNum());
        outPrcMap.put("MODIFY_FLAG", getModifyFlag());
        outPrcMap.put("BILLING_MODE", getBillingMode());
        outPrcMap.put("USE_RANGE", getUseRange());
        outPrcMap.put("EFF_NUM", getEffNum());
        outPrcMap.put("UNEXP_NUM", getUnExpNum());
        outPrcMap.put("BRAND_ID", getBrandId());
        outPrcMap.put("ORDER_MAXNUM", getOrderMaxNum());
        outPrcMap.put("CAL_FLAG", getCalFlag());
        outPrcMap.put("REL_PRCCLASS_ID", getRelPrcClassId());
        // The computed date fields take the plain EFF_DATE/EXP_DATE/OLD_EXP_DATE/CANCEL_DATE names
        // here.
        outPrcMap.put("EFF_DATE", getCalEffDate());
        outPrcMap.put("EXP_DATE", getCalExpDate());
        outPrcMap.put("OLD_EXP_DATE", getCalOldExpDate());
        outPrcMap.put("CANCEL_DATE", getcalCanCelDate());
        outPrcMap.put("SALE_MAXNUM_TYPE", getSaleMaxNumType());
        outPrcMap.put("SALE_MAX_NUM", getSaleMaxNum());
        outPrcMap.put("SALE_CAL_FLAG", getSaleCalFlag());

        outPrcMap.put("PRICING_ID", getPricingid());
        outPrcMap.put("STATE", getState());
        outPrcMap.put("REDOFLAG", getRedoflag());
        outPrcMap.put("EFF_DATE_FLAG", getEffdateflag());
        outPrcMap.put("EXP_DATE_FLAG", getExpdateflag());
        outPrcMap.put("VERSION", getVersion());
        outPrcMap.put("CHINESE_INDEX", getChineseindex());
        outPrcMap.put("SP_ID", getSpid());
        outPrcMap.put("BIZ_CODE", getBizcode());
        
        outPrcMap.put("OLD_PROD_PRCID", getOldprcid());

        outPrcMap.put("OP_TYPE", getOptype());
        outPrcMap.put("BUSI_NUM", getBusinum());
        outPrcMap.put("TOP_ORDER", getToporder());
        
        outPrcMap.put("LOGIN_ACCEPT", getLoginaccept());
        outPrcMap.put("LOGIN_NO", getLoginno());
        outPrcMap.put("OP_CODE", getOpcode());
        outPrcMap.put("OP_TIME", getOptime());
        outPrcMap.put("REMARK", getRemark());
        
        outPrcMap.put("PRCCHINES_INDEX", getsPrcChineseIndex());    
        
        outPrcMap.put("ELEMENT_ID", getelementid());     
        outPrcMap.put("MEMBER_ROLE_ID", getmemberRoleId());	
        outPrcMap.put("MULTI_REL", getmultirel());	
        outPrcMap.put("ATTR_FLAG", getattrflag());
        
        // HashMap.clone is shallow: the output gets its own map, so adding or removing entries
        // there leaves this object's map unchanged, but the values inside are the same objects.
        // When the field is null the key is absent, not mapped to null.
        if (getprcattrlimit() != null) {
            outPrcMap.put("PRCATTR_LIMT_LIST", getprcattrlimit().clone());
        }

        outPrcMap.put("ELEMENT_CODE", getelementcode());
        outPrcMap.put("SEL_FLAG", getselflag());
        // Each long getter result is autoboxed to Long when it is put into the map.
        outPrcMap.put("UP_AMOUNT", getupamount());
        outPrcMap.put("DOWN_AMOUNT", getdownamount());
        outPrcMap.put("ROLE_ID", getroleid());
        outPrcMap.put("MBR_FLAG", getmbrflag());
        outPrcMap.put("LEAVE_FLAG", getleaveflag());
        outPrcMap.put("MEM_PRIORITY", getmempriority());
        outPrcMap.put("MEMBER_ROLE_TYPE", getmbrroletype());
        outPrcMap.put("OPERATION_FLAG", getoperationflag());
        outPrcMap.put("ORDER_DEAL_FLAG", getorderdealflag());
        outPrcMap.put("ROLE_NAME", getrolename());
        outPrcMap.put("MAX_AMOUNT", getmaxamount());
        outPrcMap.put("MIN_AMOUNT", getminamount());
        outPrcMap.put("MAX_MONEY", getmaxmoney());
        outPrcMap.put("MIN_MONEY", getminmoney());
        outPrcMap.put("ELEMENT_FLAG", getelementflag());
        outPrcMap.put("CTRL_CODE", getctrlcode());
        // The key is spelled PORD_DESC, and readers of the map must use exactly that spelling to
        // find proddesc.
        outPrcMap.put("PORD_DESC", getproddesc());
        outPrcMap.put("MASTER_SERV_ID", getMasterservid());


        return outPrcMap;
    }

    /**
     * Returns the result of super.clone cast to PrcData. The string fields need no copying because
     * String is immutable, but prcattrlimit is not copied here.
     */
    public PrcData clone() {
        try {
            // Because the class implements Cloneable, the catch branch only runs if a superclass
            // clone throws; it then logs at debug level, prints the stack trace and returns null,
            // so callers would see null rather than an exception.
            return (PrcData) super.clone();
        } catch (CloneNotSupportedException ex) {
            logger.debug("clone PrcData object CloneNotSupportedException ");
            ex.printStackTrace();
            return null;
        }

    }
    
    /**
     * Delegates to toJson, so the text is HashMap's "{KEY=value, ...}" form with keys in no
     * guaranteed order.
     */
    public String toString() {
        Map out = toJson();
        if (out == null) return "";
        return out.toString();
    }
}
