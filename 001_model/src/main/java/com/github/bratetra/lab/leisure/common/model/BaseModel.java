package com.github.bratetra.lab.leisure.common.model;

import com.github.bratetra.lab.leisure.common.utils.json.JsonResultFilterSupport;

import java.util.Date;

public interface BaseModel extends JsonResultFilterSupport {

    Long getCreator();

    void setCreator(Long creator);

    Date getCreateTime();

    void setCreateTime(Date createTime);

    Long getModifier();

    void setModifier(Long modifier);

    Date getModifyTime();

    void setModifyTime(Date modifyTime);

    Boolean getDeleteFlag();

    void setDeleteFlag(Boolean deleteFlag);

}
