/*
 * Holds the settings that tie one moving object to a physics Body: its starting frame, shape,
 * constraint and bounds values, damping, active area, the fling and over-bounds flags, and whether
 * it is linked yet. Fields are public and also reached through plain getters and setters, so state
 * can change either way. MoverBuilder fills a single Mover through chained with-calls, and
 * toString prints every field, with boundsSide formatted by BoundsSideUtils.
 */
package com.oplus.physicsengine.engine;

import android.graphics.Rect;

import com.oplus.physicsengine.common.Vector2D;

import physics.Body;
import physicsutil.BoundsSideUtils;

/**
 * 运动模型
 *
 */
public class Mover {
    /**
     * 作者
     */
    public Object author = null;
    /**
     * 绑定的刚体
     */
    public Body body = null;
    /**
     * 初始时刻静态窗口
     */
    public Rect frame = new Rect();
    /**
     * 基础形状
     */
    public BaseShape shape = BaseShape.RECTANGLE;
    /**
     * 约束类型
     */
    public int constraintType = 1;
    /**
     * 停留边界
     */
    public int boundsSide = 15;
    /**
     * 阻尼
     */
    public float linearDamping = -1f;
    /**
     * 活动区域
     */
    public Rect activeRect = new Rect();
    /**
     * 是否可以飞出
     */
    public boolean enableFling = true;
    /**
     * 是否边界可超出
     */
    public boolean enableOverBounds = true;
    /**
     * 是否已经绑定到刚体
     */
    public boolean hasLinkedToBody = false;

    /**
     * 约束位置
     */
    public Vector2D constraintPosition;

    /**
     * 挂点位置
     */
    public final Vector2D hookPosition = new Vector2D(0,0);

    /**
     * 目前只支持矩形和圆形两中基础图形
     */
    public enum BaseShape {
        /**
         * 矩形
         */
        RECTANGLE,
        /**
         * 圆形
         */
        CIRCLE,
    }

    /**
     * Returns the stored Rect itself, so a caller that edits it changes this mover's active area.
     */
    public Rect getActiveRect() {
        return activeRect;
    }

    public Body getBody() {
        return body;
    }

    public int getBoundsSide() {
        return boundsSide;
    }

    public int getConstraintType() {
        return constraintType;
    }

    public Rect getFrame() {
        return frame;
    }

    /**
     * Returns the final vector itself, and setHookPosition updates it in place, so a reference
     * taken here follows later changes.
     */
    public Vector2D getHookPosition() {
        return hookPosition;
    }

    public float getLinearDamping() {
        return linearDamping;
    }

    /**
     * Stays null until code assigns the public field, because neither a setter nor the builder
     * writes it.
     */
    public Vector2D getConstraintPosition() {
        return constraintPosition;
    }

    public BaseShape getShape() {
        return shape;
    }

    public boolean isEnableFling() {
        return enableFling;
    }

    public boolean isHasLinkedToBody() {
        return hasLinkedToBody;
    }

    /**
     * Keeps the caller's Rect by reference in place of the empty default, so later edits to that
     * Rect show through; setFrame behaves the same way.
     */
    public void setActiveRect(Rect activeRect) {
        this.activeRect = activeRect;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setBoundsSide(int boundsSide) {
        this.boundsSide = boundsSide;
    }

    public void setConstraintType(int constraintType) {
        this.constraintType = constraintType;
    }

    public void setEnableFling(boolean enableFling) {
        this.enableFling = enableFling;
    }

    public void setFrame(Rect frame) {
        this.frame = frame;
    }

    /**
     * Writes into the existing vector instead of replacing it, because hookPosition is final.
     */
    public void setHookPosition(float x, float y){
        this.hookPosition.set(x,y);
    }

    public void setLinearDamping(float linearDamping) {
        this.linearDamping = linearDamping;
    }

    @Override
    public String toString() {
        // The identity hash is appended, since hashCode is not overridden, so movers with equal
        // fields can still be told apart.
        return "Mover{" + "author=" + author + ", body=" + body + ", frame=" + frame + ", shape=" + shape
                + ", constraintType=" + constraintType + ", linearDamping=" + linearDamping + ", activeRect="
                + activeRect + ", enableFling=" + enableFling + ", enableOverBounds=" + enableOverBounds
                + ", hasLinkedToBody=" + hasLinkedToBody + ", constraintPosition=" + constraintPosition
                + ", hookPosition=" + hookPosition + ", boundsSide=" + BoundsSideUtils.toSideString(boundsSide)
                + '}' + "@" + hashCode();
    }

    public void setHasLinkedToBody(boolean hasLinkedToBody) {
        this.hasLinkedToBody = hasLinkedToBody;
    }

    public void setShape(BaseShape shape) {
        this.shape = shape;
    }

    /**
     * Wraps one Mover created along with the builder; each with-call passes its value to the
     * matching setter and returns the builder for chaining.
     */
    public static final class MoverBuilder {

        public final Mover mover = new Mover();

        /**
         * Returns that same instance, not a copy, so later with-calls still change a Mover that
         * was already handed out.
         */
        public Mover getMover(){
            return mover;
        }

        public MoverBuilder withActiveRect(Rect activeRect) {
            mover.setActiveRect(activeRect);
            return this;
        }

        public MoverBuilder withAuthor(Object author) {
            mover.setAuthor(author);
            return this;
        }

        public MoverBuilder withBoundsSide(int boundsSide) {
            mover.setBoundsSide(boundsSide);
            return this;
        }

        public MoverBuilder withConstraintType(int constraintType) {
            mover.setConstraintType(constraintType);
            return this;
        }

        public MoverBuilder withEnableFling(boolean enableFling) {
            mover.setEnableFling(enableFling);
            return this;
        }

        public MoverBuilder withFrame(Rect frame) {
            mover.setFrame(frame);
            return this;
        }

        public MoverBuilder withLinearDamping(float linearDamping) {
            mover.setLinearDamping(linearDamping);
            return this;
        }

        public MoverBuilder withShape(BaseShape shape) {
            mover.setShape(shape);
            return this;
        }
    }

}
