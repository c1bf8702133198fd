-- Seed rows that a new database needs. Applied at every start; a row that is already there is kept
-- (its insert fails and is ignored).
INSERT INTO USERS (USERS_ID, USERS_USERID, USERS_USERNAME, USERS_TYBZ, USERS_SUPERUSER)
	VALUES ('SUPERUSER', 'SUPERUSER', '超级用户', 'N', 'Y');

-- This control centre's component.
INSERT INTO YYZJ (YYZJ_ZJID, YYZJ_ZJMC, YYZJ_ZJM, YYZJ_REG, YYZJ_VERSION)
	VALUES ('KZZX', '控制中心', 'KZZX', 'Y', '1.0');
