package com.ralreno.common;

import java.io.IOException;
import java.io.InputStream;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

/**
 * Stand-in for the service framework's base of components that use the product's own database:
 * baseDao runs the MyBatis mapped statements of mybatis-config.xml. The session factory is built
 * once for the process, on the first query; system properties override its settings.
 */
public class LocalEntity {

    private static SqlSessionFactory sqlSessionFactory;

    protected final BaseDao baseDao = new BaseDao();

    private static synchronized SqlSessionFactory getSqlSessionFactory() {
        if (sqlSessionFactory == null) {
            try (InputStream config = Resources.getResourceAsStream("mybatis-config.xml")) {
                sqlSessionFactory = new SqlSessionFactoryBuilder().build(config, System.getProperties());
            } catch (IOException e) {
                throw new IllegalStateException("mybatis-config.xml cannot be read", e);
            }
        }
        return sqlSessionFactory;
    }

    public static class BaseDao {

        public Object queryForObject(String statement, Object param) {
            try (SqlSession session = getSqlSessionFactory().openSession()) {
                return session.selectOne(statement, param);
            }
        }
    }
}
