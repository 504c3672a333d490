package com.github.bratetra.lab.leisure.common.model;

import com.github.bratetra.lab.leisure.common.utils.json.JsonResultFilterSupport;

import java.util.Date;

/**
 * Creator, modifier, timestamp and delete-flag fields. Each setter returns BaseModel so calls can
 * be chained, and the getters return boxed types, so any value may be null.
 */
public interface BaseModel extends JsonResultFilterSupport {

    /**
     * 获取创建人
     */
    Long getCreator();

    /**
     * 设置创建人
     *
     * @param creator 创建人
     */
    BaseModel setCreator(Long creator);

    /**
     * 获取创建时间
     */
    Date getCreateTime();

    /**
     * 设置创建时间
     *
     * @param createTime 创建时间
     */
    BaseModel setCreateTime(Date createTime);

    /**
     * 获取修改人
     */
    Long getModifier();

    /**
     * 设置修改人
     *
     * @param modifier 修改人
     */
    BaseModel setModifier(Long modifier);

    /**
     * 获取修改时间
     */
    Date getModifyTime();

    /**
     * 设置修改时间
     *
     * @param modifyTime 修改时间
     */
    BaseModel setModifyTime(Date modifyTime);

    /**
     * 获取删除标记
     */
    Boolean getDeleteFlag();

    /**
     * 设置删除标记
     *
     * @param deleteFlag 删除标记
     */
    BaseModel setDeleteFlag(Boolean deleteFlag);

}
