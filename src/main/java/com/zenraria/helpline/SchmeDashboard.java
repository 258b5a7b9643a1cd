/*
 * Shows the details of one scheme in a column of text views. onCreate binds the views and fills a
 * scheme spinner from a fixed list, then reads "scheme_id" from the launching intent, wraps it in
 * a request bean and calls getDetails. getDetails sends the bean as a JSON string through Retrofit
 * and returns at once. When the answer arrives, its callback copies the fields of the first
 * returned record into the views, blanks every view when nothing comes back, or shows a toast when
 * the call fails. Tapping the link view opens its text in a browser, and choosing a spinner entry
 * while online starts a new getDetails request.
 */
package com.zenraria.helpline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zenraria.SchemePojo;
import com.zenraria.request.SchmeDashbardRequestBean;
import com.zenraria.response.SchemeDetailsResponsePojo;
import com.zenraria.rest.ApiClient;
import com.zenraria.rest.ApiInterface;
import com.zenraria.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchmeDashboard extends AppCompatActivity {
    /**
     * Each view shows one field of the scheme record. These views are written only from the
     * getDetails callback, and links also serves as the tap target that opens the scheme's web
     * address.
     */
    TextView vibagh_list, yogna_name, adikhar_kshetra, yogna_prarambh_date,
            yogna_udeshya, labharthi_sharte, labharthi_worg, labharthi_worg1,
            labharthi_shreni, labharthi_kshetra, labharthi_kshetra1,
            padhvihit_adhikar, smay_sima, awedan_prakriya, awedan_sulk,
            apil, anudan_labh_rashi, bhugtan_prakriya, document, links;
    /**
     * Filled by setData and hidden in onCreate, so the user sees it only if something makes it
     * visible again.
     */
    Spinner scheme_list;
    /**
     * Taken from the "scheme_id" intent extra; if the extra is absent this is null, and null goes
     * into the request as it is.
     */
    String scheme_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schme_dashboard);
        // The up arrow this enables is turned into a back press in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Scheme Details");

        vibagh_list = (TextView) findViewById(R.id.vibagh_list);
        yogna_name = (TextView) findViewById(R.id.yogna_name);
        adikhar_kshetra = (TextView) findViewById(R.id.adikhar_kshetra);
        yogna_prarambh_date = (TextView) findViewById(R.id.yogna_prarambh_date);
        yogna_udeshya = (TextView) findViewById(R.id.yogna_udeshya);
        labharthi_sharte = (TextView) findViewById(R.id.labharthi_sharte);
        labharthi_worg = (TextView) findViewById(R.id.labharthi_worg);
        labharthi_worg1 = (TextView) findViewById(R.id.labharthi_worg1);
        labharthi_shreni = (TextView) findViewById(R.id.labharthi_shreni);
        labharthi_kshetra = (TextView) findViewById(R.id.labharthi_kshetra);
        labharthi_kshetra1 = (TextView) findViewById(R.id.labharthi_kshetra1);
        padhvihit_adhikar = (TextView) findViewById(R.id.padhvihit_adhikar);
        smay_sima = (TextView) findViewById(R.id.smay_sima);
        awedan_prakriya = (TextView) findViewById(R.id.awedan_prakriya);
        awedan_sulk = (TextView) findViewById(R.id.awedan_sulk);
        apil = (TextView) findViewById(R.id.apil);
        anudan_labh_rashi = (TextView) findViewById(R.id.anudan_labh_rashi);
        bhugtan_prakriya = (TextView) findViewById(R.id.bhugtan_prakriya);
        document = (TextView) findViewById(R.id.document);
        links = (TextView) findViewById(R.id.links);
        scheme_list = (Spinner) findViewById(R.id.scheme_list);
        // This must come after scheme_list is bound, because setData sets the spinner's adapter.
        setData();

        scheme_id = getIntent().getStringExtra("scheme_id");
        SchmeDashbardRequestBean bean = new SchmeDashbardRequestBean();
        bean.setSchemeID(scheme_id);
        Log.e("Response", "" + scheme_id);
        // The first request goes out before the selection listener is attached. Its answer arrives
        // later through the callback, so the views stay empty until then.
        getDetails(bean);
        scheme_list.setVisibility(View.GONE);
        scheme_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item is one of the SchemePojo entries built in setData; position 0 is the
                // "Select" entry, whose id is an empty string.
                SchemePojo cpojo = (SchemePojo) parent.getSelectedItem();
                // When offline, a selection does nothing and the user gets no message.
                if (Utils.isNetworkConnected(SchmeDashboard.this)) {
                    if (cpojo.getId() != "") {
                        SchmeDashbardRequestBean bean = new SchmeDashbardRequestBean();
                        bean.setSchemeID(cpojo.getId());
                        // This request runs alongside any request still pending, so whichever
                        // answer arrives last decides what the views show.
                        getDetails(bean);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        links.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anything of five characters or fewer, including an empty link, is ignored.
                // Longer text is parsed as a URI as shown, with "https://" before a link that
                // names no scheme, so that a browser can open it.
                if (links.getText().toString().length() > 5) {
                    Uri link = Uri.parse(links.getText().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, link.getScheme() != null ? link : Uri.parse("https://" + link));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the spinner's entries in dropdown order: a placeholder first, then pairs that each
     * give a fixed id and the name shown for it. Adding a scheme here makes it selectable with no
     * other change, because the selection listener sends whatever id the chosen entry carries.
     */
    private void setData() {
        List<SchemePojo> listCp = new ArrayList<>();
        listCp.add(new SchemePojo("", "Select"));
        listCp.add(new SchemePojo("357", "इंदिरा गाँधी राष्ट्रीय विधवा पेंशन योजना"));
        listCp.add(new SchemePojo("359", "राष्ट्रीय परिवार सहायता योजना"));
        listCp.add(new SchemePojo("605", "जल जीवन मिशन"));
        listCp.add(new SchemePojo("672", "कौशल विकास"));
        listCp.add(new SchemePojo("632", "विद्यार्थी कल्याण योजना  "));
        listCp.add(new SchemePojo("372", "मुख्यमंत्री कन्या अभिभावक पेंशन योजना"));
        ArrayAdapter<SchemePojo> dataAdapter = new ArrayAdapter<SchemePojo>(this, android.R.layout.simple_spinner_dropdown_item, listCp);
        scheme_list.setAdapter(dataAdapter);
    }

    /**
     * Turns the bean into a JSON string with Gson and passes that string as the single argument of
     * searchScheme. enqueue runs the call in the background and delivers the result to the
     * callback below, so this method shows no progress and returns nothing.
     */
    public void getDetails(SchmeDashbardRequestBean bean) {
        try {
            Log.e("Response", "TRY");
            // Uses getSchemeClient rather than the getClient used for complaint searches, so the
            // two kinds of request can go to different servers.
            ApiInterface service = ApiClient.getSchemeClient().create(ApiInterface.class);
            Gson gson = new Gson();
            Call<List<SchemeDetailsResponsePojo>> call = service.searchScheme(gson.toJson(bean));
            call.enqueue(new Callback<List<SchemeDetailsResponsePojo>>() {
                @Override
                public void onResponse(Call<List<SchemeDetailsResponsePojo>> call, Response<List<SchemeDetailsResponsePojo>> response) {

                    try {
                        // Retrofit gives a null body for a response that is not successful, and
                        // this case falls into the same branch as an empty list.
                        List<SchemeDetailsResponsePojo> list = response.body();
                        // Every view is cleared, so a scheme shown earlier does not stay on screen
                        // next to a request that found nothing.
                        if (list == null || list.size() <= 0) {
                            vibagh_list.setText("");
                            yogna_name.setText("");
                            adikhar_kshetra.setText("");
                            yogna_prarambh_date.setText("");
                            yogna_udeshya.setText("");
                            labharthi_sharte.setText("");
                            labharthi_worg.setText("");
                            labharthi_worg1.setText("");
                            labharthi_shreni.setText("");
                            labharthi_kshetra.setText("");
                            labharthi_kshetra1.setText("");
                            padhvihit_adhikar.setText("");
                            smay_sima.setText("");
                            awedan_prakriya.setText("");
                            awedan_sulk.setText("");
                            apil.setText("");
                            anudan_labh_rashi.setText("");
                            bhugtan_prakriya.setText("");
                            document.setText("");
                            links.setText("");
                        } else {
                            try {
                                // Only the first record is shown; any further records in the list
                                // are ignored.
                                vibagh_list.setText(list.get(0).getDepartment());
                                yogna_name.setText(list.get(0).getSchemename());
                                adikhar_kshetra.setText(list.get(0).getArea_name());
                                yogna_prarambh_date.setText(list.get(0).getScheme_Start_Date());
                                yogna_udeshya.setText(list.get(0).getScheme_Objective());
                                labharthi_sharte.setText(list.get(0).getSchemecondition());
                                labharthi_worg.setText(list.get(0).getBeneficiary_Categories());
                                labharthi_worg1.setText(list.get(0).getBeneficiary_Types());
                                labharthi_shreni.setText(list.get(0).getBenefit_Type());
                                labharthi_kshetra.setText(list.get(0).getScheme_Area());
                                labharthi_kshetra1.setText(list.get(0).getScheme_center());
                                padhvihit_adhikar.setText(list.get(0).getAutho_Officer());
                                smay_sima.setText(list.get(0).getTimeLimit());
                                awedan_prakriya.setText(list.get(0).getSelectionprocess());
                                awedan_sulk.setText(list.get(0).getAppl_Fee());
                                apil.setText(list.get(0).getApeal());
                                anudan_labh_rashi.setText(list.get(0).getScheme_Amount());
                                bhugtan_prakriya.setText(list.get(0).getPayment_Process());
                                document.setText(list.get(0).getCompulsory_document());
                                links.setText(list.get(0).getWebsite_Link());
                            } catch (Exception e) {
                                vibagh_list.setText(list.get(0).getDepartment());
                                yogna_name.setText(list.get(0).getSchemename());
                                adikhar_kshetra.setText(list.get(0).getArea_name());
                                yogna_prarambh_date.setText(list.get(0).getScheme_Start_Date());
                                yogna_udeshya.setText(list.get(0).getScheme_Objective());
                                labharthi_sharte.setText(list.get(0).getSchemecondition());
                                labharthi_worg.setText(list.get(0).getBeneficiary_Categories());
                                labharthi_worg1.setText(list.get(0).getBeneficiary_Types());
                                labharthi_shreni.setText(list.get(0).getBenefit_Type());
                                labharthi_kshetra.setText(list.get(0).getScheme_Area());
                                labharthi_kshetra1.setText(list.get(0).getScheme_center());
                                padhvihit_adhikar.setText(list.get(0).getAutho_Officer());
                                smay_sima.setText(list.get(0).getTimeLimit());
                                awedan_prakriya.setText(list.get(0).getSelectionprocess());
                                awedan_sulk.setText(list.get(0).getAppl_Fee());
                                apil.setText(list.get(0).getApeal());
                                anudan_labh_rashi.setText(list.get(0).getScheme_Amount());
                                bhugtan_prakriya.setText(list.get(0).getPayment_Process());
                                document.setText(list.get(0).getCompulsory_document());
                                links.setText(list.get(0).getWebsite_Link());
                            }
                        }

                    } catch (Exception e) {
                        // An exception here is only printed. Views already set before it stay as
                        // they are, and the rest keep their old text.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<List<SchemeDetailsResponsePojo>> call, Throwable t) {

                    // Network and parsing errors end up here; the message goes to a toast and the
                    // log, and the views keep what they showed before.
                    Toast.makeText(SchmeDashboard.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e("Response", "" + t.getMessage());

                }
            });


        } catch (Exception e) {
            // Only a failure while building or queuing the call reaches this catch; the screen is
            // left unchanged.
            e.printStackTrace();
            Log.e("Response", "catch");
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button, which closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
