/*
 * Run as a standalone program, it describes a version 1 greenDAO schema with a single NewsEntity
 * table and writes the entity and DAO sources under ./src/main/java, relative to the working
 * directory.
 */
package io.simi.top.db.generator;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class GreenDaoGenerator {

    public static void main(String[] args) throws Exception {
        // 1.配置生成的schema的版本号，包名，以及包含java的路径
        Schema schema = new Schema(1, "io.simi.top.db.model");
        schema.setDefaultJavaPackageDao("io.simi.top.db.dao");
        // Keep sections let hand-written code in the entity files survive a regeneration.
        schema.enableKeepSectionsByDefault();

        // 2.生成数据结构。至少一个
        addEntity(schema);

        // 3.在接口目录下生成dao层接口
        new DaoGenerator().generateAll(schema, "./src/main/java");
    }
    
    // 一个通用数据结构
    private static void addEntity(Schema schema) {
        Entity entity = schema.addEntity("NewsEntity");
        entity.implementsSerializable();
        entity.implementsInterface("Comparable<NewsEntity>");
        // A long id primary key; the other six fields are plain String columns.
        entity.addIdProperty().primaryKey();
        entity.addStringProperty("identification");
        entity.addStringProperty("title");
        entity.addStringProperty("time");
        entity.addStringProperty("source");
        entity.addStringProperty("description");
        entity.addStringProperty("thumbnails");
    }
}
