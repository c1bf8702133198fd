/*
 * Template for editing a registered master class and an optional detail class. Subclasses register
 * the classes in initService and override the hooks. save and remove run the fixed hook order and
 * report failure through fail, which marks the reply and, inside a transaction, sets
 * rollback-only. Detail rows are tied to the master by copying the master's first key value into
 * the detail field labelled MID. A failing step stops the remaining rows without throwing, so
 * callers must check the reply rather than catch exceptions.
 */
package com.galnonor.common.base.service.impl;

import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.transaction.support.TransactionSynchronizationManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.common.utils.DateUtils;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.entity.EntityDataFactory;
import com.galnonor.persistence.entity.EntityField;

/**
 * 主从表编辑服务。保存顺序：postValid → beforePost → beforeInsert/beforeUpdate → 必填检查 →
 * 写库 → afterInsert/afterUpdate → afterPost；删除顺序：canDelete → beforeDelete → 删除 → afterDelete。
 * 明细行以 mid 关联主表主键。
 */
public abstract class BaseEditServiceImpl extends BaseServiceImpl implements BaseEditService {

	/**
	 * Upper-cased before it is looked up among the detail class's label fields.
	 */
	private static final String DETAIL_LINK = "mid";

	/**
	 * Created directly rather than injected, and shared by all calls on this service instance.
	 */
	private final BaseDaoImpl dao = new BaseDaoImpl();
	private Class<? extends BaseEntity> masterClass;
	private Class<? extends BaseEntity> detailClass;

	public BaseEditServiceImpl() {
		// Called from the constructor, before subclass field initializers run, so initService must
		// not rely on subclass instance fields.
		initService();
	}

	/** 登记主表（与明细表） */
	public abstract void initService();

	protected void addMaster(BaseEntity prototype) {
		masterClass = prototype.getClass();
	}

	protected void addMaster(Class<? extends BaseEntity> cls) {
		masterClass = cls;
	}

	protected void addDetail(BaseEntity prototype) {
		detailClass = prototype.getClass();
	}

	public boolean postValid(BaseEntity entity) {
		return true;
	}

	public void beforePost(BaseEntity entity) {
	}

	public void afterPost(BaseEntity entity) {
	}

	public void beforeInsert(BaseEntity entity) {
	}

	public void afterInsert(BaseEntity entity) {
	}

	public void beforeUpdate(BaseEntity entity) {
	}

	public void afterUpdate(BaseEntity entity) {
	}

	public boolean canDelete(BaseEntity entity) {
		return true;
	}

	public void beforeDelete(BaseEntity entity) {
	}

	public void afterDelete(BaseEntity entity) {
	}

	@Override
	public void insert(BaseEditJSON json) {
		BaseEntity master = json.getMaster().toJavaObject(masterClass);
		// Details are saved only if the master save succeeded.
		if (save(master, true))
			saveDetails(json, master);
	}

	@Override
	public void update(BaseEditJSON json) {
		BaseEntity master = json.getMaster().toJavaObject(masterClass);
		if (save(master, false))
			saveDetails(json, master);
	}

	@Override
	public void delete(BaseEditJSON json) {
		BaseEntity master = json.getMaster().toJavaObject(masterClass);
		// Removing the master runs its hooks; all details carrying this master's key are then
		// deleted in one statement, with no per-row hooks.
		if (remove(master) && detailClass != null) {
			BaseEntity link = newDetail(new JSONObject(), master);
			// Null when the detail class has no MID-labelled field, and then the details are left
			// in place.
			if (link != null)
				dao.deleteByEntity(link);
		}
	}

	@Override
	public void insert(BaseEntity entity) {
		save(entity, true);
	}

	@Override
	public void update(BaseEntity entity) {
		save(entity, false);
	}

	@Override
	public void delete(BaseEntity entity) {
		remove(entity);
	}

	@Override
	public void recordSetQT(BaseEntity entity) {
		EntityField tybz = EntityDataFactory.getColumn(entity.getClass(), "_TYBZ");
		EntityField tyrq = EntityDataFactory.getColumn(entity.getClass(), "_TYRQ");
		BaseEntity stored = stored(entity);
		// Without the first column, or without a stored row, the call does nothing.
		if (tybz == null || stored == null)
			return;
		Object value = tybz.getValue(entity);
		// An empty requested value switches the stored flag: Y becomes N, and anything else
		// becomes Y.
		if (value == null || "".equals(value))
			value = "Y".equals(tybz.getValue(stored)) ? "N" : "Y";
		tybz.setValue(stored, value);
		// Setting Y stamps the current date, and any other value clears the date.
		if (tyrq != null)
			tyrq.setValue(stored, "Y".equals(value) ? DateUtils.getDate() : null);
		// Writes the whole stored row, nulls included, and runs no save hooks.
		dao.update(stored, true);
	}

	private void saveDetails(BaseEditJSON json, BaseEntity master) {
		if (detailClass == null)
			return;
		// The order is deletes, then inserts, then updates. The first failure stops all later
		// rows, and earlier rows stay written unless the transaction rolls back.
		for (int i = 0; i < json.getDelete().size(); i++)
			if (!remove(newDetail(json.getDelete().getJSONObject(i), master)))
				return;
		// Each insert row is saved as new and each update row as an existing record.
		for (JSONArray rows : new JSONArray[] { json.getInsert(), json.getUpdate() })
			for (int i = 0; i < rows.size(); i++)
				if (!save(newDetail(rows.getJSONObject(i), master), rows == json.getInsert()))
					return;
	}

	/** 明细行，mid 取主表主键 */
	private BaseEntity newDetail(JSONObject row, BaseEntity master) {
		// Row values are converted first, and the link field is then overwritten, so any mid sent
		// by the client is ignored.
		BaseEntity detail = row.toJavaObject(detailClass);
		EntityField link = EntityDataFactory.getLabelFields(detailClass).get(DETAIL_LINK.toUpperCase());
		if (link == null)
			return null;
		// Only the master's first key column is used; for example, a master key abc sets the
		// detail's MID field to abc.
		link.setValue(detail, EntityDataFactory.getKeys(master.getClass()).get(0).getValue(master));
		return detail;
	}

	private BaseEntity stored(BaseEntity entity) {
		// A null key means the row cannot exist, so the database is not queried.
		for (EntityField key : EntityDataFactory.getKeys(entity.getClass()))
			if (key.getValue(entity) == null)
				return null;
		return dao.queryByKey(entity);
	}

	private boolean save(BaseEntity entity, boolean inserting) {
		if (!inserting) {
			// An update fills every property the request left null from the stored row, so a
			// partial request keeps existing values and the later full-column write does not blank
			// them.
			BaseEntity stored = stored(entity);
			if (stored == null)
				return fail("数据不存在或已被删除，请刷新数据！");
			for (EntityField f : EntityDataFactory.getColumns(entity.getClass()))
				if (f.getValue(entity) == null)
					f.setValue(entity, f.getValue(stored));
		}
		// A false result fails with no message, which keeps any message the hook has already set.
		if (!postValid(entity))
			return fail(null);
		beforePost(entity);
		if (inserting)
			beforeInsert(entity);
		else
			beforeUpdate(entity);
		// The required-field check runs after the before hooks, so hooks may fill required values;
		// null and the empty string both fail it.
		for (EntityField f : EntityDataFactory.getColumns(entity.getClass())) {
			FieldMeta meta = f.getMeta();
			Object value = f.getValue(entity);
			if (meta.notEmpty() && (value == null || "".equals(value)))
				return fail(meta.caption() + "不能为空！");
		}
		if (inserting) {
			// dao.insert stamps keys, defaults and audit values onto this entity, so afterInsert
			// sees the generated ID.
			dao.insert(entity);
			afterInsert(entity);
		} else {
			// All columns are written because missing values were already merged from the stored
			// row.
			dao.update(entity, true);
			afterUpdate(entity);
		}
		afterPost(entity);
		return true;
	}

	private boolean remove(BaseEntity entity) {
		// The hooks and the delete receive the stored row rather than the request entity, so they
		// see the database values.
		BaseEntity stored = stored(entity);
		if (stored == null)
			return fail("数据不存在或已被删除，请刷新数据！");
		if (!canDelete(stored))
			return fail(null);
		beforeDelete(stored);
		dao.delete(stored);
		afterDelete(stored);
		return true;
	}

	/** 置为失败（message为空时保留钩子已写的提示），并回滚当前事务 */
	private boolean fail(String message) {
		if (message != null)
			setReturnMessage(message);
		else
			ThreadContext.getReturnData().setSuccess(false);
		// Rollback-only is set only when a real transaction is active; outside one, nothing is
		// rolled back here.
		if (TransactionSynchronizationManager.isActualTransactionActive())
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		return false;
	}
}
