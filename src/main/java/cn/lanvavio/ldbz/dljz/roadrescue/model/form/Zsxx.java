/*
 * Carries one record that links two Person objects with vehicle details, codes and a registration
 * time. It is a mutable bean whose fields are only stored and returned through getters and
 * setters. No field is checked or derived, and object fields stay null until set.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

public class Zsxx {


    private static final long serialVersionUID = -2692607033724363784L;

    private Integer id;
    /**
     * sgId is a String while id is an Integer; they are separate fields and nothing here links
     * them.
     */
    private String sgId;
    /**
     * Person references are stored as given, so sj and syp may be the same object, and edits made
     * elsewhere to a Person show up here.
     */
    private Person sj;
    private String sjZs;
    /**
     * Primitive boolean, so it is never null and reads false until setSyr is called.
     */
    private boolean isSyr;
    private Person syp;
    private String syrZs;
    private String cph;
    private String cjh;
    private String fdjh;
    private String clXz;
    private String clFl;
    private String clSsd;
    private String djr;
    private Date djSj;
    private String sgZr;
    private String bxGs;
    private String dsZrx;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSgId() {
        return sgId;
    }

    public void setSgId(String sgId) {
        this.sgId = sgId;
    }

    public Person getSj() {
        return sj;
    }

    public void setSj(Person sj) {
        this.sj = sj;
    }

    public String getSjZs() {
        return sjZs;
    }

    public void setSjZs(String sjZs) {
        this.sjZs = sjZs;
    }

    /**
     * Under JavaBeans naming, this isSyr/setSyr pair exposes a boolean property called syr, not
     * isSyr. That is the name bean-based tools such as JSON mappers will use.
     */
    public boolean isSyr() {
        return isSyr;
    }

    public void setSyr(boolean syr) {
        isSyr = syr;
    }

    public Person getSyp() {
        return syp;
    }

    public void setSyp(Person syp) {
        this.syp = syp;
    }

    public String getSyrZs() {
        return syrZs;
    }

    public void setSyrZs(String syrZs) {
        this.syrZs = syrZs;
    }

    public String getCph() {
        return cph;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    public String getCjh() {
        return cjh;
    }

    public void setCjh(String cjh) {
        this.cjh = cjh;
    }

    public String getFdjh() {
        return fdjh;
    }

    public void setFdjh(String fdjh) {
        this.fdjh = fdjh;
    }

    public String getClXz() {
        return clXz;
    }

    public void setClXz(String clXz) {
        this.clXz = clXz;
    }

    public String getClFl() {
        return clFl;
    }

    public void setClFl(String clFl) {
        this.clFl = clFl;
    }

    public String getClSsd() {
        return clSsd;
    }

    public void setClSsd(String clSsd) {
        this.clSsd = clSsd;
    }

    public String getDjr() {
        return djr;
    }

    public void setDjr(String djr) {
        this.djr = djr;
    }

    public Date getDjSj() {
        return djSj;
    }

    public void setDjSj(Date djSj) {
        this.djSj = djSj;
    }

    public String getSgZr() {
        return sgZr;
    }

    public void setSgZr(String sgZr) {
        this.sgZr = sgZr;
    }

    public String getBxGs() {
        return bxGs;
    }

    public void setBxGs(String bxGs) {
        this.bxGs = bxGs;
    }

    public String getDsZrx() {
        return dsZrx;
    }

    public void setDsZrx(String dsZrx) {
        this.dsZrx = dsZrx;
    }
}
