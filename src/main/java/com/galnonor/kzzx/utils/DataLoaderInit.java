/*
 * Builds the in-memory permission data used by SecurityUtils and GavelSubjectImpl. This data is
 * the handler method table, a map from module URL to module number, a map of module operations,
 * and one subject per user holding that user's resolved rights. It runs on every context refresh
 * and can be run again through refresh after data changes.
 */
package com.galnonor.kzzx.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.auth.GavelSubjectImpl;
import com.galnonor.kzzx.auth.SecurityUtils;
import com.galnonor.kzzx.dao.MkczDao;
import com.galnonor.kzzx.dao.MkqxDao;
import com.galnonor.kzzx.dao.UserDao;
import com.galnonor.kzzx.persistent.Mkcz;
import com.galnonor.kzzx.persistent.Mkqx;
import com.galnonor.kzzx.persistent.User;
import com.galnonor.kzzx.persistent.Yymk;
import com.galnonor.kzzx.vo.MkqxVO;

/**
 * 权限数据加载：启动时及用户、角色、权限变动后，加载处理方法、模块地址、模块操作与每个用户的模块权限
 */
@Component
public class DataLoaderInit implements ApplicationListener<ContextRefreshedEvent> {

	@Autowired
	private RequestMappingHandlerMapping handlerMapping;

	@Autowired
	private UserDao userDao;

	@Autowired
	private MkczDao mkczDao;

	@Autowired
	private MkqxDao mkqxDao;

	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		refresh();
	}

	public void refresh() {
		// Handler methods are registered first. The maps and subjects below are rebuilt from the
		// database on every call.
		SecurityUtils.setHandlerMethods(handlerMapping.getHandlerMethods());

		Map<String, String> servletPathMkidMap = new HashMap<String, String>();
		// Modules without a URL are skipped. When two modules share a URL, the later one in query
		// order wins.
		for (Yymk yymk : userDao.queryListByEntity(new Yymk()))
			if (StringUtils.isNotEmpty(yymk.getUrl()))
				servletPathMkidMap.put(yymk.getUrl(), yymk.getMkid());
		GavelSubjectImpl.setServletPathMkidMap(servletPathMkidMap);

		Map<String, Mkcz> idMkczMap = new HashMap<String, Mkcz>();
		// The key is the module number, a hyphen and the operation id; for example, mkid "01" with
		// czid "02" gives "01-02".
		for (Mkcz mkcz : mkczDao.queryListByEntity(new Mkcz()))
			idMkczMap.put(mkcz.getMkid() + "-" + mkcz.getCzid(), mkcz);
		GavelSubjectImpl.setIdMkczMap(idMkczMap);

		// One rights query runs per user, so the load time grows with the number of users.
		for (User user : userDao.queryListByEntity(new User())) {
			GavelSubjectImpl subject = new GavelSubjectImpl();
			subject.setMkqxList(rights(user.getUserid()));
			SecurityUtils.addSubject(user, subject);
		}
	}

	/** 用户的模块权限：用户本人的设置优先，否则取其角色的设置，都没有时取操作的默认值 */
	private List<Mkqx> rights(String userid) {
		List<Mkqx> rights = new ArrayList<Mkqx>();
		for (MkqxVO vo : mkqxDao.getMkqxListByUser(userid)) {
			Mkqx mkqx = new Mkqx();
			mkqx.setMkid(vo.getMkid());
			mkqx.setCzid(vo.getCzid());
			// Example: userRight "N", roleRight "Y" with roleValue "N", and default value "Y" give
			// "N". Only the exact string "Y" counts as set, so a null flag falls through to the
			// next level.
			mkqx.setValue("Y".equals(vo.getUserRight()) ? vo.getUserValue()
					: "Y".equals(vo.getRoleRight()) ? vo.getRoleValue() : vo.getValue());
			rights.add(mkqx);
		}
		return rights;
	}
}
